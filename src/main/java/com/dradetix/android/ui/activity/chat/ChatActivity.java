/*
 * Hosts a ChatFragment for either a one-to-one chat (extra "chatType" 1) or a group chat (2), with
 * the peer or group id always carried in the "userId" extra, and supplies the title bar's back,
 * details and title behaviour. The title comes from local caches when possible, otherwise from a
 * server lookup that later rewrites it. Red packet and gift pack clicks fetch fresh details from
 * the server and write the result back as JSON into the message's attributes. They persist it
 * through the conversation keyed by toChatUsername and refresh the fragment, then open either a
 * dialog or a details screen. Receiving a gift pack pays from an account chosen once and
 * remembered in SPUtils under "sp_user_receive_gift_pack_way".
 */
package com.dradetix.android.ui.activity.chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.im.GiftPackBean;
import com.dradetix.android.entity.im.GiftPackDetailBean;
import com.dradetix.android.entity.im.RedPacketBean;
import com.dradetix.android.entity.objectbox.ChatGroupBean;
import com.dradetix.android.entity.objectbox.ChatUserBean;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.reward.ExchangeConfigItemBean;
import com.dradetix.android.entity.reward.ExchangeToAccountBean;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.http.repository.IMRepository;
import com.dradetix.android.ui.activity.chat.gift_pack.GiftPackDetailActivity;
import com.dradetix.android.ui.activity.chat.redpacket.RedPacketDetailsActivity;
import com.dradetix.android.ui.dialog.ChatRedPacketDialog;
import com.dradetix.android.ui.dialog.ConfirmDialog;
import com.dradetix.android.ui.dialog.GiftPackDialog;
import com.dradetix.android.ui.dialog.PointChooseToAccountDialog;
import com.dradetix.android.ui.fragment.chat.ChatFragment;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.android.utils.manager.ObCacheManager;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.http.repository.RepositoryManager;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.utils.SPUtils;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

/**
 * 聊天
 */
public class ChatActivity extends TitleBarActivity {

    /**
     * Converts the numeric id to a string so this overload builds exactly the same extras as the
     * String overload below.
     */
    public static void startSingleChat(Activity activity, long chatId) {
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", 1);
        bundle.putString("userId", String.valueOf(chatId));
        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Opens a one-to-one chat; the id is passed through unparsed, so a non-numeric id only fails
     * later where it is parsed as a long.
     */
    public static void startSingleChat(Activity activity, String chatId) {
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", 1);
        bundle.putString("userId", chatId);
        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Group chats reuse the "userId" key for the group id, so every reader of that extra must also
     * check "chatType" to know which kind of id it holds.
     */
    public static void startGroupChat(Activity activity, String groupId) {
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", 2);
        bundle.putString("userId", groupId);
        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Conversation id (user id or group id) from the launching intent; also the key passed to
     * getConversation whenever a message attribute is rewritten.
     */
    private String toChatUsername;
    private ChatFragment chatFragment;
    /**
     * 1 means single chat and 2 means group chat; a missing extra is read as 1.
     */
    private int chatType;


    /**
     * Routes the title bar's back arrow through onBackPressed so the fragment decides what back
     * does.
     */
    @Override
    public void setLeftClick() {
        onBackPressed();
    }

    @Override
    public void setRightClick() {
        super.setRightClick();
        // Group details take the id string as is; single-chat details need a long, so a
        // non-numeric id is only logged and no screen opens.
        if (chatType == 2) {
            ChatGroupDetailsActivity.start(this, toChatUsername);
        } else {
            try {
                ChatDetailsActivity.start(this, Long.parseLong(toChatUsername));
            } catch (Exception e) {
                Timber.e(e);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment_container;
    }

    @Override
    protected void initView() {
        chatFragment = new ChatFragment();
        // The fragment gets the activity's own extras, so it sees the same chatType and userId as
        // this activity.
        chatFragment.setArguments(getIntent().getExtras());
        // commitAllowingStateLoss lets the commit go ahead even if instance state was already
        // saved, where a plain commit would throw IllegalStateException.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_fragment_container, chatFragment).commitAllowingStateLoss();
    }

    @Override
    protected void initData() {
        toChatUsername = getIntent().getStringExtra("userId");
        // Defaults to 1, so an intent without "chatType" is treated as a single chat.
        chatType = getIntent().getIntExtra("chatType", 1);
    }

    @Override
    protected boolean isUseRxPermission() {
        return true;
    }

    /**
     * For the same conversation the new intent is handled normally; for a different one this page
     * finishes and is relaunched with the new intent, so the fragment and fields are rebuilt for
     * the new id.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        // 不同会话时关闭当前页面并重新打开
        String username = intent.getStringExtra("userId");
        if (toChatUsername.equals(username)) {
            super.onNewIntent(intent);
        } else {
            finish();
            startActivity(intent);
        }
    }

    @Override
    public int setRightImg() {
        return R.mipmap.ic_chat_title_right;
    }

    @Override
    public void onBackPressed() {
        // Back is handed entirely to the fragment and super is not called, so closing the activity
        // is left to the fragment.
        chatFragment.onBackPressed();
    }

    /**
     * Reads the intent directly rather than the fields, so it does not depend on initData having
     * run. A cache hit returns the name at once. On a miss it starts a server lookup whose success
     * sets the title text later, and returns "-" as the interim title. Any type other than 1 or 2
     * returns "*".
     */
    @Override
    public String setCenterTitle() {
        int type = getIntent().getIntExtra("chatType", 1);
        String chatId = getIntent().getStringExtra("userId");
        if (type == 1) {
            // If the id does not parse, 0 stays and is used as the cache key.
            long chatUserId = 0;
            try {
                chatUserId = Long.parseLong(chatId);
            } catch (Exception e) {
                Timber.e(e);
            }
            // Looks up the local ChatUserBox by numeric id; a null result means the user is not
            // cached yet.
            ChatUserBean userBean = ObCacheManager.getInstance().getChatUserBox().get(chatUserId);
            if (userBean != null) {
                return userBean.getNickname();
            } else {
                RepositoryManager.getInstance(IMRepository.class)
                        .getUserInfoFromServerByIdSList(Collections.singletonList(chatId))
                        .subscribe(new BaseHandleSubscriber<List<ChatUserBean>>(this) {
                            @Override
                            protected void onSuccess(List<ChatUserBean> o) {
                                // An empty server result leaves the interim "-" title in place.
                                if (o.size() > 0) {
                                    mTitleBar.setTitleText(o.get(0).getNickname());
                                }
                            }
                        });
            }
        } else if (type == 2) {
            // Asks the EMClient group manager for the group it already holds locally; null sends
            // the code to the server lookup.
            EMGroup emGroup = EMClient.getInstance().groupManager().getGroup(chatId);
            if (emGroup != null) {
                return emGroup.getGroupName();
            } else {
                RepositoryManager.getInstance(IMRepository.class)
                        .getChatGroupInfoFromServerByIdList(Collections.singletonList(chatId))
                        .subscribe(new BaseHandleSubscriber<List<ChatGroupBean>>(this) {
                            @Override
                            protected void onSuccess(List<ChatGroupBean> o) {
                                if (o.size() > 0) {
                                    mTitleBar.setTitleText(o.get(0).getName());
                                }
                            }
                        });
            }
        } else {
            return "*";
        }
        // Reached only after a type 1 or 2 cache miss has started an asynchronous lookup.
        return "-";
    }

    public String getToChatUsername() {
        return toChatUsername;
    }

    /**
     * Skips the refresh when the fragment is not attached, for example before initView has
     * committed it.
     */
    public void refreshMessageList() {
        if (chatFragment != null && chatFragment.isAdded()) {
            chatFragment.refresh();
        }
    }

    public void onMessageReceived(List<EMMessage> messageList) {
        // Collects each sender that parses as a long and re-fetches those profiles from the
        // server. The returned list is not used; success only triggers a list refresh so new
        // nicknames show. For example, senders "1001", "admin", "1001" give ids [1001, 1001],
        // because non-numeric senders are skipped and duplicates are not removed.
        Observable.just(messageList)
                .subscribeOn(Schedulers.io())
                .flatMap((Function<List<EMMessage>, ObservableSource<List<ChatUserBean>>>) messages -> {
                    List<Long> userIds = new ArrayList<>();
                    for (EMMessage message : messages) {
                        try {
                            long userId = Long.parseLong(message.getFrom());
                            userIds.add(userId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return RepositoryManager.getInstance(IMRepository.class)
                            .getUserInfoFromServerWithOutLocalByIdList(userIds);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHandleSubscriber<List<ChatUserBean>>(this) {
                    @Override
                    protected void onSuccess(List<ChatUserBean> o) {
                        refreshMessageList();
                    }
                });
    }


    // ==================== 红包 ==============================

    /**
     * 点击红包
     */
    public void onRedPacketClick(EMMessage message) {
        // Parses the packet from the message's own attributes; if that fails, a toast is shown and
        // nothing else happens.
        RedPacketBean redPacketBean = RedPacketBean.fromMessage(message);
        if (redPacketBean == null) {
            DradetixUtils.toast("获取红包详情失败");
            return;
        }
        // A sender that is not numeric, such as "admin", leaves 0 here; the final copy below lets
        // the anonymous subscribers read it.
        long localChatUserId = 0;
        try {
            localChatUserId = Long.parseLong(message.getFrom());
        } catch (Exception e) {
            e.printStackTrace();
        }
        long finalLocalChatUserId = localChatUserId;

        // The limit is 24 × 60 × 60 × 1000 = 86,400,000 ms. A packet sent 25 hours ago is
        // 90,000,000 ms old and takes this branch, which shows the dialog with the message's
        // stored data and a null receive listener, so it cannot be grabbed.
        if (System.currentTimeMillis() - message.getMsgTime() > 24 * 60 * 60 * 1000) { // 超过24小时不允许领取
            // The fetched profile is not read; the dialog only opens once this request succeeds.
            RepositoryManager.getInstance(IMRepository.class)
                    .getUserInfoFromServerWithOutLocalByIdList(Arrays.asList(finalLocalChatUserId))
                    .subscribe(new BaseHandleProgressSubscriber<List<ChatUserBean>>(this, this) {
                        @Override
                        protected void onSuccess(List<ChatUserBean> chatUserBeans) {
                            showChatRedPacketDialog(redPacketBean, null);
                        }
                    });
        } else {
            // Fresher packet state from the server decides both what is stored back into the
            // message and which screen opens.
            RepositoryManager.getInstance(IMRepository.class)
                    .getRedPacketDetails(redPacketBean.getHb_id(), true, null)
                    .subscribe(new BaseHandleProgressSubscriber<RedPacketBean>(this, this) {
                        @Override
                        protected void onSuccess(RedPacketBean _redPacketBean) {
                            // Packets from "admin" go straight to the details screen with the
                            // message-parsed bean, and the message itself is not rewritten.
                            if ("admin".equals(message.getFrom())) {
                                goToCheckRedPacketDetails(redPacketBean);
                            } else {
                                // 更新红包消息
                                message.setAttribute("ts_red_packet_info", new Gson().toJson(_redPacketBean));
                                // Persisting the server JSON means a later
                                // RedPacketBean.fromMessage on this message, such as in the grab
                                // flow, reads the fresh state.
                                EMClient.getInstance().chatManager()
                                        .getConversation(toChatUsername).updateMessage(message);
                                chatFragment.refresh();
                                // In a single chat a packet the current user sent opens its
                                // details; every other case, including your own packet in a group,
                                // shows the grab dialog.
                                if (chatType == 1 &&
                                        finalLocalChatUserId == AppUtils.getCurrentUserId()) {
                                    goToCheckRedPacketDetails(_redPacketBean);
                                } else {
                                    setRedPacketDetails(message, _redPacketBean);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Created lazily once and reused; each show replaces its bean and its receive listener,
     * including null for expired packets.
     */
    private ChatRedPacketDialog mChatRedPacketDialog;

    private void showChatRedPacketDialog(RedPacketBean redPacketDetails,
                                         ChatRedPacketDialog.OnReceiveChatRedPacketListener receiveChatRedPacketListener) {
        if (mChatRedPacketDialog == null)
            mChatRedPacketDialog = new ChatRedPacketDialog(this, false);

        mChatRedPacketDialog.setRedPacketBean(redPacketDetails);
        mChatRedPacketDialog.setReceiveIntegralRedPacketListener(receiveChatRedPacketListener);
        mChatRedPacketDialog.showDialog();
    }

    /**
     * Closes a visible packet dialog first so it is not left under the details screen.
     */
    private void goToCheckRedPacketDetails(RedPacketBean redPacketBean) {
        if (mChatRedPacketDialog != null && mChatRedPacketDialog.isShowing()) {
            mChatRedPacketDialog.dismissDialog();
        }
        RedPacketDetailsActivity.startRedPacketDetailsActivity(this, redPacketBean);
    }

    /**
     * Shows the packet dialog with a listener that grabs the packet on request. On success it
     * re-parses the message, whose attribute onRedPacketClick has already refreshed. It clears
     * user_info, marks the packet received and persists the result, then shows the amount from the
     * response in the dialog. If the message cannot be parsed, it opens the details screen
     * instead.
     */
    private void setRedPacketDetails(final EMMessage msg, final RedPacketBean redPacketDetails) {
        showChatRedPacketDialog(redPacketDetails, new ChatRedPacketDialog.OnReceiveChatRedPacketListener() {

            @Override
            public void startReceiveChatRedPacket() {
                RepositoryManager.getInstance(IMRepository.class)
                        .grabRedPacket(redPacketDetails.getHb_id())
                        .subscribe(new BaseHandleProgressSubscriber<BaseResponse<Double>>(ChatActivity.this, ChatActivity.this) {
                            @Override
                            protected void onSuccess(BaseResponse<Double> doubleBaseResponse) {
                                // EaseMob 更新消息
                                Gson gson = new Gson();
                                RedPacketBean bean = RedPacketBean.fromMessage(msg);
                                if (bean != null) {
                                    // The stored JSON therefore has no user_info, and is_recv is
                                    // true for later clicks and list rendering.
                                    bean.setUser_info(null);
                                    bean.setIs_recv(true);
                                    msg.setAttribute("ts_red_packet_info", gson.toJson(bean));
                                    EMClient.getInstance().chatManager()
                                            .getConversation(toChatUsername).updateMessage(msg);
                                    refreshMessageList();
                                    if (mChatRedPacketDialog != null && mChatRedPacketDialog.isShowing()) {
                                        // The amount is updated only while the dialog is still
                                        // showing; a dismissed dialog is left closed.
                                        mChatRedPacketDialog.updateRubbyAmount(bean, doubleBaseResponse.getData());
                                    }
                                } else {
                                    goToCheckRedPacketDetails(redPacketDetails);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // super keeps the base error handling; the dialog is then closed
                                // so a failed grab does not leave it open.
                                super.onError(e);
                                if (mChatRedPacketDialog != null && mChatRedPacketDialog.isShowing()) {
                                    mChatRedPacketDialog.dismissDialog();
                                }
                            }
                        });
            }
        });

    }


    /**
     * Replaced by a new instance every time the gift pack dialog is shown; receive and return
     * successes dismiss the current one.
     */
    private GiftPackDialog mGiftPackDialog;

    /**
     * 点击大游艇
     */
    public void onGiftPackClick(EMMessage message) {
        getGiftPackDetail(message);
    }

    /**
     * Unlike red packets there is no age check. The server detail is attached to the parsed bean,
     * stored under "ts_message_info" and persisted before the screen choice.
     */
    private void getGiftPackDetail(EMMessage message) {
        GiftPackBean giftPackBean = GiftPackBean.fromMessage(message);
        if (giftPackBean == null) {
            DradetixUtils.toast("获取大游艇详情失败");
            return;
        }
        long localChatUserId = 0;
        try {
            localChatUserId = Long.parseLong(message.getFrom());
        } catch (Exception e) {
            e.printStackTrace();
        }
        long finalLocalChatUserId = localChatUserId;
        HttpOceanRepository.getShopRepository().getGiftPackDetail(giftPackBean.getId())
                .subscribe(new BaseHandleProgressSubscriber<GiftPackDetailBean>(this, this) {
                    @Override
                    protected void onSuccess(GiftPackDetailBean giftPackDetailBean) {
                        giftPackBean.setGiftPackDetailBean(giftPackDetailBean);
                        message.setAttribute("ts_message_info", new Gson().toJson(giftPackBean));
                        EMClient.getInstance().chatManager()
                                .getConversation(toChatUsername).updateMessage(message);
                        chatFragment.refresh();
                        // A pack the current user sent in a single chat opens the detail screen;
                        // all other cases show the dialog with receive and return actions.
                        if (1 == chatType && finalLocalChatUserId == AppUtils.getCurrentUserId()) {
                            GiftPackDetailActivity.start(ChatActivity.this, giftPackBean.getId());
                        } else {
                            showGiftPackDetailsDialog(message, giftPackBean);
                        }
                    }
                });
    }

    /**
     * 领取大游艇
     *
     * @param payType 金额类型 1-余额  2-金贝  3-银贝
     * @param giftId  大游艇id
     */
    private void receiveGiftPack(int payType, String giftId, EMMessage emMessage) {
        // On success it toasts the server message and dismisses the dialog, then re-reads the
        // stored attribute and sets status 1 before persisting. A parse failure is printed and
        // skipped, so the dialog is still dismissed.
        HttpOceanRepository.getShopRepository().receiveGiftPack(giftId, payType)
                .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(this, this) {
                    @Override
                    protected void onSuccess(BaseResponse baseResponse) {
                        DradetixUtils.toast(baseResponse.getMessage());
                        if (mGiftPackDialog != null) {
                            mGiftPackDialog.dismissDialog();
                        }
                        try {
                            Gson gson = new Gson();
                            GiftPackBean bean = gson.fromJson(emMessage.getStringAttribute("ts_message_info")
                                    , GiftPackBean.class);
                            bean.setStatus(1);
                            emMessage.setAttribute("ts_message_info", gson.toJson(bean));
                            EMClient.getInstance().chatManager()
                                    .getConversation(toChatUsername).updateMessage(emMessage);
                            refreshMessageList();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 退还大游艇
     */
    private void returnGiftPack(String giftId, EMMessage emMessage, String fromUserName) {
        // The return request is sent only from onConfirm; cancelling makes no request and leaves
        // the message unchanged.
        ConfirmDialog confirmDialog = new ConfirmDialog(this,
                "退还" + fromUserName + "的游艇",
                new ConfirmDialog.DialogClickListener() {
                    @Override
                    public void onConfirm() {
                        HttpOceanRepository.getShopRepository().returnGiftPack(giftId)
                                .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(ChatActivity.this, ChatActivity.this) {
                                    @Override
                                    protected void onSuccess(BaseResponse baseResponse) {
                                        DradetixUtils.toast(baseResponse.getMessage());
                                        if (mGiftPackDialog != null) {
                                            mGiftPackDialog.dismissDialog();
                                        }
                                        try {
                                            Gson gson = new Gson();
                                            GiftPackBean bean = gson.fromJson(emMessage.getStringAttribute("ts_message_info")
                                                    , GiftPackBean.class);
                                            // Status 2 marks a returned pack, as 1 marks a
                                            // received one in receiveGiftPack.
                                            bean.setStatus(2);
                                            emMessage.setAttribute("ts_message_info", gson.toJson(bean));
                                            EMClient.getInstance().chatManager()
                                                    .getConversation(toChatUsername).updateMessage(emMessage);
                                            refreshMessageList();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                    }
                });
        confirmDialog.setConfirmText("退还");
        confirmDialog.setCancelText("暂不退还");
        confirmDialog.showDialog();
    }

    private void showGiftPackDetailsDialog(EMMessage msg, GiftPackBean giftPackBean) {
        mGiftPackDialog = new GiftPackDialog(this, msg, giftPackBean, false);
        mGiftPackDialog.setReceiveIntegralRedPacketListener(new GiftPackDialog.OnReceiveGiftPackListener() {

            @Override
            public void startReceiveGiftPack(String giftId) {
                // With no saved account the chooser opens and receives after a choice. Otherwise
                // the saved type maps to payType as TYPE_POINT 2, TYPE_TASK_POINT 3 and TYPE_CNY
                // 1, matching the codes documented on receiveGiftPack.
                String userReceiveGiftPackAccount = SPUtils.getInstance().getString("sp_user_receive_gift_pack_way");
                if (TextUtils.isEmpty(userReceiveGiftPackAccount)) {
                    choosePayGiftPackWayDialog(mGiftPackDialog, false, msg, giftId);
                } else {
                    int paytype = 0;
                    if (userReceiveGiftPackAccount.equals(ExchangeConfigItemBean.TYPE.TYPE_POINT.getValue())) {
                        paytype = 2;
                    } else if (userReceiveGiftPackAccount.equals(ExchangeConfigItemBean.TYPE.TYPE_TASK_POINT.getValue())) {
                        paytype = 3;
                    } else if (userReceiveGiftPackAccount.equals(ExchangeConfigItemBean.TYPE.TYPE_CNY.getValue())) {
                        paytype = 1;
                    }
                    receiveGiftPack(paytype, giftId, msg);
                }
            }

            @Override
            public void onReturnGiftPack(String giftId) {
                // Passes the sender name from the bean so the confirm text names who the yacht is
                // returned to.
                returnGiftPack(giftId, msg, giftPackBean.getFrom_user_name());
            }

            @Override
            public void onChoosePayWay() {
                // Choose-only mode just saves the preference and updates the dialog label, so the
                // null message and empty id are never used.
                choosePayGiftPackWayDialog(mGiftPackDialog, true, null, "");
            }
        });
        mGiftPackDialog.showDialog();
    }

    /**
     * Offers the three accounts in a fixed order (金贝, 银贝, 余额) with the saved one preselected; an
     * empty or TYPE_POINT value preselects 金贝. With isOnlyChooseMode false, confirming also
     * receives the pack with the given message and id. For example, a saved TYPE_CNY value marks
     * 余额 as chosen.
     */
    private void choosePayGiftPackWayDialog(GiftPackDialog giftPackDialog, boolean isOnlyChooseMode, EMMessage message,
                                            String giftId) {
        List<ExchangeToAccountBean> accountBeanList = new ArrayList<>();
        String userReceiveGiftPackAccount = SPUtils.getInstance().getString("sp_user_receive_gift_pack_way");

        ExchangeToAccountBean pointBean = new ExchangeToAccountBean(
                ExchangeConfigItemBean.TYPE.TYPE_POINT.getValue(), "金贝", false);
        ExchangeToAccountBean taskPointBean = new ExchangeToAccountBean(
                ExchangeConfigItemBean.TYPE.TYPE_TASK_POINT.getValue(), "银贝", false);
        ExchangeToAccountBean remainBean = new ExchangeToAccountBean(
                ExchangeConfigItemBean.TYPE.TYPE_CNY.getValue(), "余额", false);

        if (TextUtils.isEmpty(userReceiveGiftPackAccount)
                || ExchangeConfigItemBean.TYPE.TYPE_POINT.getValue().equals(userReceiveGiftPackAccount)) {
            pointBean.setChoose(true);
        } else if (ExchangeConfigItemBean.TYPE.TYPE_TASK_POINT.getValue().equals(userReceiveGiftPackAccount)) {
            taskPointBean.setChoose(true);
        } else if (ExchangeConfigItemBean.TYPE.TYPE_CNY.getValue().equals(userReceiveGiftPackAccount)) {
            remainBean.setChoose(true);
        }

        accountBeanList.add(pointBean);
        accountBeanList.add(taskPointBean);
        accountBeanList.add(remainBean);

        PointChooseToAccountDialog chooseToAccountDialog = new PointChooseToAccountDialog(this, accountBeanList,
                new PointChooseToAccountDialog.DialogClickListener() {
                    @Override
                    public void onConfirm(ExchangeToAccountBean exchangeToAccountBean) {
                        // Saving before any request means later receives use this account directly
                        // and skip the chooser.
                        SPUtils.getInstance().saveString("sp_user_receive_gift_pack_way", exchangeToAccountBean.getType());
                        giftPackDialog.setCurrentPayWay(exchangeToAccountBean.getName());

                        if (!isOnlyChooseMode) {
                            int payType = 0;
                            if (exchangeToAccountBean.getType().equals(ExchangeConfigItemBean.TYPE.TYPE_POINT.getValue())) {
                                payType = 2;
                            } else if (exchangeToAccountBean.getType().equals(ExchangeConfigItemBean.TYPE.TYPE_TASK_POINT.getValue())) {
                                payType = 3;
                            } else if (exchangeToAccountBean.getType().equals(ExchangeConfigItemBean.TYPE.TYPE_CNY.getValue())) { // 余额
                                payType = 1;
                            }
                            // An unrecognised type leaves payType 0, and then no receive request
                            // is sent.
                            if (payType != 0) {
                                receiveGiftPack(payType, giftId, message);
                            }
                        }
                    }
                });
        // Same chooser serves both first-time receiving and the dialog's change-account action.
        chooseToAccountDialog.setTitleText("选择付款账号");
        chooseToAccountDialog.showDialog();
    }

}
