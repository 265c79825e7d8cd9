/*
 * Shows the cached group name in an edit box, sends a changed name to the server and hands the new
 * name back to the caller. The caller must use start, so that the group id is in the intent and a
 * result can come back. initView fills the box from the local cache. The right title-bar action
 * checks the text, compares it with the same cache entry, and only then calls updateChatGroupName.
 */
package com.dradetix.android.ui.activity.chat.group;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.entity.im.ChatGroupDetailsBean;
import com.dradetix.android.entity.objectbox.ChatGroupBean;
import com.dradetix.android.http.repository.IMRepository;
import com.dradetix.android.utils.manager.ObCacheManager;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.http.repository.RepositoryManager;
import com.dradetix.baseproject.utils.DradetixUtils;

public class EditChatGroupNameActivity extends TitleBarActivity {

    @BindView(R.id.et_name)
    EditText mEtName;

    /**
     * Started for a result: on success the caller gets RESULT_OK with the new name under the data
     * extra.
     */
    public static void start(Activity activity, String chatGroupId, int requestCode) {
        Intent intent = new Intent(activity, EditChatGroupNameActivity.class);
        intent.putExtra("groupId", chatGroupId);
        activity.startActivityForResult(intent, requestCode);
    }

    private String getGroupId() {
        return getIntent().getStringExtra("groupId");
    }

    @Override
    public void setRightClick() {
        super.setRightClick();
        String name = mEtName.getText().toString();
        // Empty input is rejected before any cache lookup or request.
        if (TextUtils.isEmpty(name)) {
            DradetixUtils.toast("请输入群名称");
            return;
        }

        ChatGroupBean chatGroupBean = ObCacheManager.getInstance().getChatGroupBeanById(getGroupId());
        // An unchanged name sends no request. The check is an exact equals, so a name that differs
        // only in spaces or letter case still counts as changed.
        if (name.equals(chatGroupBean.getName())) {
            DradetixUtils.toast("群名称未改变");
            return;
        }

        updateChatGroupName(name);
    }

    @Override
    protected void initView() {
        ChatGroupBean group = ObCacheManager.getInstance().getChatGroupBeanById(getGroupId());
        mEtName.setText(group.getName());
        // The cursor goes after the last character so the user can append or delete straight away.
        mEtName.setSelection(mEtName.getText().length());
        // Focus is requested in a posted runnable so that it runs after the view is attached and
        // laid out.
        mEtName.post(new Runnable() {
            @Override
            public void run() {
                mEtName.requestFocus();
            }
        });
    }

    private void updateChatGroupName(String name) {
        // Only the name is passed; the other two fields are given as null.
        RepositoryManager.getInstance(IMRepository.class)
                .updateChatGroupInfo(getGroupId(), name, null, null)
                .subscribe(new BaseHandleProgressSubscriber<ChatGroupDetailsBean>(this, this) {
                    @Override
                    protected void onSuccess(ChatGroupDetailsBean chatGroupDetailsBean) {
                        // The text the user typed, not the server's reply, is what goes back to
                        // the caller.
                        Intent intent = new Intent();
                        intent.putExtra("data", name);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_chat_group_name;
    }

    @Override
    protected void initData() {

    }

    @Override
    public String setCenterTitle() {
        return "编辑群名称";
    }

    @Override
    public String setRightText() {
        return "更新";
    }
}
