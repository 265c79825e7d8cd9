package com.dradetix.android.ui.activity.chat;

import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.dradetix.android.R;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.baseproject.base.activity.BaseActivity;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.hyphenate.chat.EMClient;

public class TempChatActivity extends BaseActivity {
  @BindView(R.id.iv_loading)
  ImageView mIvLoading;

  @Override
  protected void initView() {
    mIvLoading.post(new Runnable() {
      @Override
      public void run() {
        ((AnimationDrawable)mIvLoading.getDrawable()).start();
      }
    });
  }

  @Override
  protected void initData() {
    String user_id = getIntent().getData() != null ? getIntent().getData()
        .getQueryParameter("user_id") : null;

    if (TextUtils.isEmpty(user_id)) {
      DradetixUtils.toast("未找到用户");
      finish();
      return;
    }

    //判断环信是否已登录，然后直接跳转到对应聊天界面
    if (EMClient.getInstance().isConnected()) {
      ChatActivity.startSingleChat(this, user_id);
    } else {
      DradetixUtils.toast("未连接到聊天服务器");
      AppUtils.toMainPage(3);
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_temp_chat;
  }

  @Override
  protected void onDestroy() {
    ((AnimationDrawable)mIvLoading.getDrawable()).stop();
    super.onDestroy();
  }
}
