package com.dradetix.android.ui.activity.chat;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.dradetix.android.entity.objectbox.ChatUserBean;
import com.dradetix.android.ui.activity.chat.group.ChatGroupMemberListActivity;

public class PickAtUserActivity extends ChatGroupMemberListActivity {

  public static void start(Fragment fragment, String groupId, int requestCode) {
    Intent intent = new Intent(fragment.getActivity(), PickAtUserActivity.class);
    intent.putExtra("groupId", groupId);
    fragment.startActivityForResult(intent, requestCode);
  }

  @Override
  protected void onChatUserItemSelect(int pos, ChatUserBean bean) {
    Intent intent = new Intent();
    intent.putExtra("username", bean.getUser_id()+"");
    setResult(Activity.RESULT_OK, intent);
    finish();
  }

  @Override
  public String setCenterTitle() {
    return "选择要@的成员";
  }
}
