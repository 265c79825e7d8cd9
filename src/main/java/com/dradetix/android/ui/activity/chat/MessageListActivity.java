package com.dradetix.android.ui.activity.chat;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.notification.NotificationBean;
import com.dradetix.android.http.repository.UserRepository;
import com.dradetix.android.ui.fragment.chat.MessageListFragment;
import com.dradetix.android.ui.widget.im.IMHelper;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.http.repository.RepositoryManager;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class MessageListActivity extends TitleBarActivity {
  
  private static final String FRAGMENT_TAG_MESSAGE_LIST = "message";
  
  @Override
  protected void initData() {
    
  }

  @Override
  protected void initView() {
    getSupportFragmentManager().beginTransaction().add(R.id.fl_fragment_container,
        new MessageListFragment(), FRAGMENT_TAG_MESSAGE_LIST).commitAllowingStateLoss();
  }
  
  private MessageListFragment getMessageListFragment() {
    return (MessageListFragment) getSupportFragmentManager()
        .findFragmentByTag(FRAGMENT_TAG_MESSAGE_LIST);
  }

  @Override
  protected void onResume() {
    super.onResume();
    IMHelper.getInstance().setConversationListFragment(getMessageListFragment());
    refreshSystemMessageCount();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_fragment_container;
  }

  @Override
  protected boolean isStatusBarLightMode() {
    return false;
  }

  @Override
  public String setCenterTitle() {
    return "消息列表";
  }
  
  private Disposable ucDisposable;
  
  private void refreshSystemMessageCount(){
    if (ucDisposable != null && !ucDisposable.isDisposed()) {
      ucDisposable.dispose();
    }

    RepositoryManager.getInstance(UserRepository.class).getNotificationList()
        .subscribe(new BaseHandleSubscriber<List<NotificationBean>>(MessageListActivity.this) {
          @Override
          public void onSubscribe(Disposable d) {
            super.onSubscribe(d);
            ucDisposable = d;
          }

          @Override
          protected void onSuccess(List<NotificationBean> resultBeans) {
            int unreadCount = 0;
            for (NotificationBean bean:resultBeans) {
              unreadCount += bean.getUnreadCount();
            }
            
            MessageListFragment fragment = getMessageListFragment();
            if (fragment != null) {
              fragment.refreshSystemMsgUnreadCount(unreadCount);
            }
            AppUtils.postRefreshUnreadMessageTip();
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
            AppUtils.postRefreshUnreadMessageTip();
          }
        });
  }
}
