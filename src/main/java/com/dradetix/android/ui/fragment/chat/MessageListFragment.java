/*
 * Extends the conversation list with a system-notification entry that carries an unread badge,
 * sorts pinned conversations first, and fills in missing user and group info. Each load records
 * the conversation ids that have no locally cached user or group. One second after the last load,
 * it requests those ids from the server and refreshes when anything comes back. It implements
 * IBaseDisposable itself, so those request subscribers are collected here. onDestroy cancels the
 * pending runnable and clears the subscriptions.
 */
package com.dradetix.android.ui.fragment.chat;

import android.os.Handler;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.objectbox.ChatGroupBean;
import com.dradetix.android.entity.objectbox.ChatUserBean;
import com.dradetix.android.http.repository.IMRepository;
import com.dradetix.android.http.repository.SystemRepository;
import com.dradetix.android.ui.activity.notification.NotificationListActivity;
import com.dradetix.android.ui.widget.im.IMHelper;
import com.dradetix.android.utils.manager.ObCacheManager;
import com.dradetix.baseproject.http.repository.RepositoryManager;
import com.dradetix.baseproject.interfaces.IBaseDisposable;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.hyphenate.chat.EMConversation;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import timber.log.Timber;

public class MessageListFragment extends ConversationListFragment
        implements IBaseDisposable
{
    private FrameLayout mFlSys;
    private TextView mTvSystemMsgNum;
    private CompositeDisposable mCompositeDisposable;

    @Override
    protected void initView() {
        super.initView();
        // The views are bound only when the fragment view exists, and refreshSystemMsgUnreadCount
        // relies on them. It must not be called before this has run.
        if(getView() != null) {
            mFlSys = getView().findViewById(R.id.fl_sys);
            mTvSystemMsgNum = getView().findViewById(R.id.tv_sys_msg_num);

            mFlSys.setOnClickListener(view ->
                DradetixUtils.startActivity(NotificationListActivity.class));
        }

    }

    /**
     * A count of zero or less hides the badge with INVISIBLE, which keeps its space. A count of 3,
     * for example, shows "3".
     */
    public void refreshSystemMsgUnreadCount(int unreadCount) {
        mTvSystemMsgNum.setVisibility(unreadCount > 0 ? View.VISIBLE : View.INVISIBLE);
        if(mTvSystemMsgNum.getVisibility() == View.VISIBLE) {
            mTvSystemMsgNum.setText(String.valueOf(unreadCount));
        }
    }

    @Override
    protected void onErrorViewClick() {
        super.onErrorViewClick();
        //调用im的登录
        RepositoryManager.getInstance(IMRepository.class).loginIM();
    }

    @Override
    protected void sortConversationByLastChatTime(List<Pair<Long, EMConversation>> conversationList) {
        // Pinned conversations always come before unpinned ones. Within the same pin state, a
        // larger first value comes first. For example, a pinned item with 100 goes before an
        // unpinned one with 500, and two unpinned items with 500 and 100 stay in that order.
        Collections.sort(conversationList,
                new Comparator<Pair<Long, EMConversation>>() {
            @Override
            public int compare(final Pair<Long, EMConversation> con1, final Pair<Long, EMConversation> con2) {

                boolean p1 = IMHelper.getInstance().getConversationPushpin(con1.second);
                boolean p2 = IMHelper.getInstance().getConversationPushpin(con2.second);
                if (p1 && !p2) {
                    return -1;
                } else if (!p1 && p2) {
                    return 1;
                }

                // equals compares the boxed Long values. Using == would compare references and
                // could miss equal times.
                if (con1.first.equals(con2.first)) {
                    return 0;
                } else if (con2.first > con1.first) {
                    return 1;
                } else {
                    return -1;
                }
            }
        });
    }

    /**
     * These lists are written by loadConversationList and read by mRequestRunnable. They hold only
     * the ids found by the most recent load.
     */
    List<String> uncachedUserIds = new ArrayList<>();
    List<String> uncachedGroupIds = new ArrayList<>();
    @Override
    protected List<EMConversation> loadConversationList() {
        List<EMConversation> conversationList = super.loadConversationList();
        // Clearing here means each batch covers only the currently listed conversations that are
        // still uncached.
        uncachedUserIds.clear();
        uncachedGroupIds.clear();
        for (EMConversation conversation : conversationList) {
            if (EMConversation.EMConversationType.Chat == conversation.getType()) {
                // If the id does not parse as a long, the error is logged and uId stays 0, so that
                // conversation is skipped and never requested.
                long uId = 0;
                try {
                    uId = Long.parseLong(conversation.conversationId());
                } catch (Exception e) {
                    Timber.e(e);
                }
                if (0 != uId && null == ObCacheManager.getInstance()
                        .getChatUserBox().get(uId)) {
                    uncachedUserIds.add(conversation.conversationId());
                }
            } else if (EMConversation.EMConversationType.GroupChat == conversation.getType()) {
                if (ObCacheManager.getInstance().getChatGroupBeanById(conversation.conversationId()) == null) {
                    uncachedGroupIds.add(conversation.conversationId());
                }
            }
        }
        // Removing the pending callback before re-posting acts as a debounce. For example, loads
        // at 0 s and 0.5 s produce one request batch at 1.5 s, using the id lists from the later
        // load.
        mRequestHandler.removeCallbacks(mRequestRunnable);
        mRequestHandler.postDelayed(mRequestRunnable,1000);
        return conversationList;
    }

    /**
     * The no-argument Handler uses the looper of the thread that creates the fragment, so the
     * runnable runs on that thread.
     */
    private Handler mRequestHandler = new Handler();
    private Runnable mRequestRunnable = new Runnable() {
        @Override
        public void run() {
            // Each request subscribes with this fragment as its IBaseDisposable, so
            // clearDisposable in onDestroy cancels any request still in flight.
            if (uncachedUserIds.size() > 0) {
                RepositoryManager.getInstance(IMRepository.class)
                        .getUserInfoFromServerByIdSList(uncachedUserIds)
                        .subscribe(new BaseHandleSubscriber<List<ChatUserBean>>(MessageListFragment.this) {
                            @Override
                            protected void onSuccess(List<ChatUserBean> list) {
                                // The list is redrawn only when the server returned at least one
                                // user. The group branch below does the same.
                                if (list.size() > 0) {
                                    refreshExceptConversation();
                                }
                            }
                        });
            }

            if (uncachedGroupIds.size() > 0) {
                RepositoryManager.getInstance(IMRepository.class)
                        .getChatGroupInfoFromServerByIdList(uncachedGroupIds)
                        .subscribe(new BaseHandleSubscriber<List<ChatGroupBean>>(MessageListFragment.this) {
                            @Override
                            protected void onSuccess(List<ChatGroupBean> list) {
                                if (list.size() > 0) {
                                    refreshExceptConversation();
                                }
                            }
                        });
            }
        }
    };

    /**
     * Removes the conversation whose id equals the system helper id. The match uses the decimal
     * string of the long, so an id of 1001 matches the conversation id "1001".
     */
    protected void filterConversations(List<EMConversation> conversationList) {

        //过滤系统消息 假设要过滤的id是long型的
        List<Long> filterIds = new ArrayList<>();
        filterIds.add(Long.valueOf(RepositoryManager.getInstance(SystemRepository.class)
                .getSystemImHelperId()));


        // Matches are collected first and removed afterwards. Removing inside the for-each loop
        // would throw ConcurrentModificationException.
        List<EMConversation> toRemoveList = new ArrayList<>();
        for (EMConversation conversation : conversationList) {
            for (Long filterId : filterIds) {
                if (String.valueOf(filterId).equals(conversation.conversationId())) {
                    toRemoveList.add(conversation);
                    break;
                }
            }
        }

        conversationList.removeAll(toRemoveList);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The pending lookup is dropped so it cannot fire after destroy, and then the in-flight
        // subscriptions are cancelled.
        mRequestHandler.removeCallbacks(mRequestRunnable);
        clearDisposable();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_list;
    }

    @Override
    public void addDisposable(Disposable disposable) {
        // The composite is created lazily on the first subscription.
        if(mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void clearDisposable() {
        if(mCompositeDisposable != null) {
            // clear, not dispose, keeps the composite usable for any later additions.
            mCompositeDisposable.clear();
        }
    }
}
