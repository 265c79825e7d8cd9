/*
 * Detail screen for a one-to-one chat whose partner is identified by a long user id in the
 * launching Intent; every action keys the Hyphenate conversation by that id's decimal string.
 * initView fills the avatar from the local chat-user cache and closes the screen when the cache
 * misses, and initData shows the conversation's pin state. Taps go through onViewClicked to group
 * creation, the profile, a confirm popup that clears local messages, or a confirm popup that sends
 * a fire message and polls its callback counters each second. The pin switch reacts only to user
 * presses and reverts when the server request fails.
 */
package com.dradetix.android.ui.activity.chat;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.objectbox.ChatUserBean;
import com.dradetix.android.http.repository.IMRepository;
import com.dradetix.android.ui.activity.chat.group.CreateChatGroupActivity;
import com.dradetix.android.ui.activity.user.PersonalCenterActivity;
import com.dradetix.android.ui.widget.im.IMHelper;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.android.utils.manager.ObCacheManager;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.http.repository.RepositoryManager;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.widget.popupwindow.ActionPop;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 单聊详情
 */
public class ChatDetailsActivity extends TitleBarActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.sc_stick_message)
    SwitchCompat mScStickMessage;

    /**
     * Subscription of the running fire-message poll; assigned in doOnSubscribe so the poll can
     * dispose itself once the send has reported.
     */
    private Disposable fireMessageDisposable = null;
    /**
     * Callbacks received for the current fire message, success and error alike; the send callback
     * writes it and the main-thread poll reads it.
     */
    private volatile int sendCount = 0;
    /**
     * Errors among those callbacks; a nonzero value when sendCount reaches 1 selects the failure
     * toast.
     */
    private volatile int errorSendCount = 0;

    /**
     * The id travels as a long extra under "userId"; getTargetUserId() reads the same key.
     */
    public static void start(Activity activity, long userId) {
        Intent intent = new Intent(activity, ChatDetailsActivity.class);
        intent.putExtra("userId", userId);
        activity.startActivity(intent);
    }

    /**
     * Returns 0 when the extra is missing, for example if the screen is opened without start();
     * the cache lookup and conversation id then both use 0.
     */
    private long getTargetUserId() {
        return getIntent().getLongExtra("userId", 0L);
    }

    @Override
    protected void initView() {
        // On a cache miss the screen toasts and finishes, and the return keeps initView from
        // loading an avatar from a null bean.
        ChatUserBean chatUser = ObCacheManager.getInstance().getChatUserById(getTargetUserId());
        if (chatUser == null) {
            DradetixUtils.toast("获取用户信息失败");
            finish();
            return;
        }
        ImageLoader.loadUserHead(mIvAvatar,chatUser.getAvatar());
    }

    @Override
    protected void initData() {
        EMConversation emConversation = EMClient.getInstance().chatManager().getConversation(String.valueOf(getTargetUserId()));
        mScStickMessage.setChecked(emConversation != null && IMHelper.getInstance().getConversationPushpin(emConversation));
        // The listener is attached after setChecked, so showing the stored state never sends a pin
        // request.
        mScStickMessage.setOnCheckedChangeListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_details;
    }

    @Override
    public String setCenterTitle() {
        return "个人详情";
    }

    @OnClick({R.id.iv_add, R.id.iv_avatar, R.id.tv_clear_message, R.id.tv_fire_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                CreateChatGroupActivity.start(ChatDetailsActivity.this, new UserInfoBean(ObCacheManager.getInstance().getChatUserById(getTargetUserId())));
                break;
            case R.id.iv_avatar:
                PersonalCenterActivity.start(ChatDetailsActivity.this, getTargetUserId());
                break;
            case R.id.tv_clear_message:
                showClearAllMsgPopupWindow();
                break;
            case R.id.tv_fire_message:
                //发送焚烧消息
                showFireMessagePop();
                break;
        }
    }

    private void showClearAllMsgPopupWindow() {
        ActionPop.builder().with(ChatDetailsActivity.this)
                .item1Str("提示")
                .desStr("您正在删除聊天记录，删除后不可恢复")
                .item2Str("清空聊天记录").bottomStr(getString(R.string.cancel))
                .isOutsideTouch(true).isFocus(true).backgroundAlpha(0.8f).item2ClickListener(thisPop -> {
            thisPop.dismiss();

            // Only messages of an existing local conversation are removed; when there is none,
            // nothing is cleared but the success toast still shows.
            EMConversation conversation = EMClient.getInstance().chatManager().getConversation(String.valueOf(getTargetUserId()));
            if (conversation != null) {
                conversation.clearAllMessages();
            }
            DradetixUtils.toast("清空成功");
        }).bottomClickListener(ActionPop::dismiss).build().show();
    }

    /**
     * 焚烧消息
     */
    private void showFireMessagePop() {
        ActionPop.builder().with(ChatDetailsActivity.this)
                .item1Str("确认焚烧消息吗？")
                .item2Str("确认").bottomStr("取消")
                .item2Color(getResources().getColor(R.color.colorPrimary)).item2ClickListener(thisPop -> {
            thisPop.dismiss();
            fireMessage();
        }).bottomClickListener(ActionPop::dismiss).build().show();
    }

    /**
     * The send callback only counts results. The result toast comes from a one-second interval on
     * the main thread, which stops itself once the count shows that the single send has reported.
     */
    private void fireMessage() {
        // Reset first so a count left from an earlier fire message is not read as this one; after
        // an earlier success, sendCount would already be 1 and the first tick would report at
        // once.
        sendCount = 0;
        errorSendCount = 0;

        EMCallBack emCallBack = new EMCallBack() {
            @Override
            public void onSuccess() {
                sendCount++;
            }

            @Override
            public void onError(int i, String s) {
                // Errors bump both counters, so sendCount reaches 1 on either outcome and
                // errorSendCount decides which toast shows.
                errorSendCount++;
                sendCount++;
            }

            @Override
            public void onProgress(int i, String s) {
            }
        };

        // 每秒检查一次发送结果，回调到达后停止轮询并提示
        Observable.interval(1, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    showProgressBar();
                    fireMessageDisposable = disposable;
                })
                .doFinally(ChatDetailsActivity.this::hideProgressBar)
                .subscribe(new BaseHandleSubscriber<Long>(this) {
                    @Override
                    protected void onSuccess(Long tick) {
                        // Ticks before the callback do nothing. Example: the first tick fires 1 s
                        // after subscribing; a callback at 2.5 s is seen on the third tick at 3 s,
                        // which hides the bar, disposes the poll and shows the toast.
                        if (sendCount == 1) {
                            hideProgressBar();
                            fireMessageDisposable.dispose();

                            if (errorSendCount == 0) {
                                DradetixUtils.toast("焚烧指令已发出");
                            } else {
                                DradetixUtils.toast("焚烧指令发送失败");
                            }
                        }
                    }
                });

        // Sent after subscribing, so the counters are reset and fireMessageDisposable is set
        // before any callback or tick can use them.
        IMHelper.getInstance().sendFireMessage(String.valueOf(getTargetUserId()), EMConversation.EMConversationType.Chat, emCallBack);
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isPressed is false for programmatic changes such as the revert in setConversationStick,
        // so only a user's tap sends a request.
        if (!buttonView.isPressed()) {
            return;
        }
        if (buttonView.getId() == R.id.sc_stick_message) {
            setConversationStick(isChecked);
        }
    }


    private void setConversationStick(boolean isStick) {
        // Pinning goes through the app's repository, not the local conversation; the switch
        // already shows the requested value while the request runs.
        RepositoryManager.getInstance(IMRepository.class).setConversationStick(String.valueOf(getTargetUserId()), isStick)
                .subscribe(new BaseHandleSubscriber<Object>(ChatDetailsActivity.this) {
                    @Override
                    protected void onSuccess(Object o) {
                        DradetixUtils.toast(isStick ? "置顶成功" : "取消置顶成功");
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Restores the switch to its state before the tap; onCheckedChanged
                        // ignores this change because the switch is not pressed.
                        mScStickMessage.setChecked(!isStick);
                    }
                });
    }
}
