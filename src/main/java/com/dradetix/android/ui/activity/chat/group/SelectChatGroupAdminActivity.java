/*
 * Picks one group member for a role and returns that member to the caller; only members who hold
 * no role yet can be picked.
 */
package com.dradetix.android.ui.activity.chat.group;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.dradetix.android.entity.objectbox.ChatUserBean;
import com.dradetix.baseproject.utils.DradetixUtils;

public class SelectChatGroupAdminActivity extends ChatGroupMemberListActivity {

    public static void start(Activity activity, String chatGroupId, int selectUserType) {
        Intent intent = new Intent(activity, SelectChatGroupAdminActivity.class);
        intent.putExtra("groupId", chatGroupId);
        intent.putExtra("selectType", selectUserType);
        // The role type is also the request code, so the caller can tell from onActivityResult
        // which role was picked.
        activity.startActivityForResult(intent, selectUserType);
    }

    private String getSelectUserTitle() {
        // 1001 and 1002 get their own titles. Any other value, including the default 1000 used
        // when the extra is missing, falls back to the administrator title.
        int selectUserType = getIntent().getIntExtra("selectType", 1000);
        switch (selectUserType) {
            case 1001:
                return "选择讲师";
            case 1002:
                return "选择主持人";
        }
        return "选择管理员";
    }

    @Override
    public String setCenterTitle() {
        return getSelectUserTitle();
    }

    @Override
    protected void onChatUserItemSelect(int position, ChatUserBean chatUserBean) {
        // A tap returns at once, with the member under the data extra; a member who already holds
        // a role only gets a prompt.
        if (TextUtils.isEmpty(getGroupMemberRole(chatUserBean.getId()))) {
            Intent intent = new Intent();
            intent.putExtra("data", chatUserBean);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            DradetixUtils.toast("不能重复添加角色");
        }
    }
}
