/*
 * Lets the user send a gift pack to a chat friend after entering a pay password. The intent
 * carries a chat id and a chat type, where 2 (also the default) means group. In a one-to-one chat
 * the recipient is looked up in the local cache at start; in a group chat the user picks a friend
 * through ChooseFriendListActivity, and the choice comes back in onActivityResult. initData loads
 * the pack types into groupBuyCardAssetItemBeans and preselects the first one, which the type
 * dialog can change. The choice lives in mTypeBean, tvGiftPackType's tag (type) and tvAllNumber's
 * tag (held amount). Confirm validates the count, asks for the password, sends the request and,
 * for one-to-one chats, appends a local message to the conversation before finishing.
 */
package com.dradetix.android.ui.activity.chat.gift_pack;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.entity.groupby.GroupBuyCardAssetBean;
import com.dradetix.android.entity.groupby.GroupBuyCardAssetItemBean;
import com.dradetix.android.entity.im.GiftPackBean;
import com.dradetix.android.entity.objectbox.ChatUserBean;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui.activity.chat.group.ChooseFriendListActivity;
import com.dradetix.android.ui.dialog.ChooseGroupBuyCardDialog;
import com.dradetix.android.ui.dialog.InputPayPwdDialog;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.android.utils.manager.ObCacheManager;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：发送礼包
 */
public class SendGiftPackActivity extends TitleBarActivity {

    /**
     * Request code matched in onActivityResult for the friend picker.
     */
    private final static int REQUEST_CODE_CHOOSE_FRIEND = 200;//请求code
    /**
     * Holds at most two groups, type 1 and then type 2, each added only when it is non-empty; the
     * list order decides the default choice.
     */
    private List<GroupBuyCardAssetItemBean> groupBuyCardAssetItemBeans = new ArrayList<>();//礼包列表
    /**
     * Stays null until the recipient is resolved from the cache or picked, and confirm refuses to
     * send while it is null.
     */
    private ChatUserBean mChatUserBean = null;//好友

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_gift_pack_type)
    TextView tvGiftPackType;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.tv_all_number)
    TextView tvAllNumber;
    /**
     * Currently chosen pack: its amount feeds the send-all button and its goods id goes into the
     * send request.
     */
    private GroupBuyCardAssetBean.TypeBean mTypeBean = null;

    /**
     * group_id is stored as "chatId" for both chat types. chatType 2 marks a group chat and any
     * other value a one-to-one chat.
     */
    public static void start(Activity mActivity, String group_id, int chatType) {
        Intent intent = new Intent(mActivity, SendGiftPackActivity.class);
        intent.putExtra("chatId", group_id);
        intent.putExtra("chatType", chatType);
        DradetixUtils.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_gift_pack;
    }

    /**
     * A missing extra defaults to 2, so an intent without chatType is treated as a group chat.
     */
    private boolean isGroupChat() {
        return getIntent().getIntExtra("chatType", 2) == 2;
    }

    private String getChatId() {
        return getIntent().getStringExtra("chatId");
    }

    @Override
    protected void initView() {
        // In a one-to-one chat the chat id is used as the user id for the cache lookup; a miss
        // leaves mChatUserBean null and the header blank.
        if (!isGroupChat()) {
            mChatUserBean = ObCacheManager.getInstance().getChatUserById(getChatId());
            setupToUserMessage();
        }
        // Seeds Integer tags before the type list loads (type 1, held amount 0), because confirm
        // and the type dialog cast these tags to int.
        tvGiftPackType.setTag(1);
        tvAllNumber.setText(getString(R.string.text_can_send_gift_pack_number, "0"));
        tvAllNumber.setTag(0);
    }

    @Override
    public String setCenterTitle() {
        return "发送游艇";
    }

    private void setupToUserMessage() {
        if (mChatUserBean != null) {
            tvName.setText(mChatUserBean.getNickname());
            // The avatar corners are rounded by 4dp, converted to pixels for the screen's density.
            ImageLoader.loadRoundImage(ivAvatar, mChatUserBean.getAvatar(), DradetixUtils.dip2px(this, 4));
        }
    }

    @Override
    protected void initData() {
        HttpOceanRepository.getShopRepository().getGroupGiftPackType()
                .subscribe(new BaseHandleProgressSubscriber<GroupBuyCardAssetBean>(this, this) {
                    @Override
                    protected void onSuccess(GroupBuyCardAssetBean model) {
                        if (model != null) {
                            // Cleared before refilling so that a repeated load does not duplicate
                            // groups.
                            groupBuyCardAssetItemBeans.clear();
                            if (model.getType_1() != null && model.getType_1().size() > 0) {
                                groupBuyCardAssetItemBeans.add(new GroupBuyCardAssetItemBean(1, model.getType_1()));
                            }
                            if (model.getType_2() != null && model.getType_2().size() > 0) {
                                groupBuyCardAssetItemBeans.add(new GroupBuyCardAssetItemBean(2, model.getType_2()));
                            }
                            // Preselects the first item of the first non-empty group. It is marked
                            // as chosen, and its type and amount are copied into the two tags.
                            if (groupBuyCardAssetItemBeans.size() > 0) {
                                tvGiftPackType.setTag(groupBuyCardAssetItemBeans.get(0).getType());
                                GroupBuyCardAssetBean.TypeBean typeBean = groupBuyCardAssetItemBeans.get(0).getList().get(0);
                                typeBean.setChoose(true);
                                mTypeBean = typeBean;
                                tvGiftPackType.setText(typeBean.getTitle());
                                tvAllNumber.setText(getString(R.string.text_can_send_gift_pack_number, typeBean.getAmount()));
                                // The amount arrives as a string. If it does not parse, the tag
                                // keeps its previous value (0 on the first load), and confirm then
                                // rejects any positive count.
                                try {
                                    tvAllNumber.setTag(Integer.parseInt(typeBean.getAmount()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {
                        // Nothing can be sent without the type list, so a failed load closes the
                        // screen after the base error handling.
                        super.onError(ex);
                        finish();
                    }
                });
    }

    @OnClick({R.id.ll_to_who, R.id.ll_gift_pack_type, R.id.tv_confirm, R.id.tv_send_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_to_who://选择好友
                // The friend picker opens only in group chats and is scoped to the group id; in
                // one-to-one chats the recipient is fixed.
                if (isGroupChat()) {
                    ChooseFriendListActivity.start(this, REQUEST_CODE_CHOOSE_FRIEND, isGroupChat() ? getChatId() : "");
                }
                break;
            case R.id.ll_gift_pack_type://选择游艇类型
                showChooseGroupBuyCardDialog();
                break;
            case R.id.tv_send_all://全部发送
                if (mTypeBean != null) {
                    // Fills the count with the whole held amount and moves the cursor to the end.
                    etNumber.setText(mTypeBean.getAmount());
                    etNumber.setSelection(mTypeBean.getAmount().length());
                }
                break;
            case R.id.tv_confirm://确定
                // Read before the checks below; it relies on the Integer tag seeded in initView or
                // set when a pack is chosen.
                final int type = (int) tvGiftPackType.getTag();
                String numberStr = etNumber.getText().toString();
                if (mChatUserBean == null) {
                    DradetixUtils.toast("请选择用户");
                    return;
                }
                if (mTypeBean == null) {
                    DradetixUtils.toast("请选择礼包");
                    return;
                }
                if (TextUtils.isEmpty(numberStr)) {
                    DradetixUtils.toast(R.string.text_please_input_number);
                    return;
                }
                final int number;
                // A value too large for int, such as 99999999999, also fails to parse and is
                // reported as exceeding the held amount.
                try {
                    number = Integer.parseInt(numberStr);
                } catch (NumberFormatException e) {
                    DradetixUtils.toast("数量超过持有量");
                    return;
                }
                if (number <= 0) {
                    DradetixUtils.toast("数量必须大于0");
                    return;
                }
                // Compared with the held amount cached in tvAllNumber's tag; for example, holding
                // 5 and entering 6 is rejected.
                if (number > (int) tvAllNumber.getTag()) {
                    DradetixUtils.toast("数量超过持有量");
                    return;
                }
                // Chat type sent to the server: 2 for group and 1 for one-to-one, the same
                // convention as the intent.
                int chatType = isGroupChat() ? 2 : 1;
                // The request is sent only after the password dialog reports input; type and
                // number are final so the callback can capture them.
                InputPayPwdDialog inputPayPwdDialog = new InputPayPwdDialog(this, false);
                inputPayPwdDialog.setOnInputOkListener(new InputPayPwdDialog.OnInputOkListener() {
                    @Override
                    public void onInputOk(String password) {
                        // The group id is sent only for group chats and is empty otherwise.
                        HttpOceanRepository.getShopRepository().sendGiftPack(
                                type,
                                String.valueOf(mChatUserBean.getUser_id()),
                                mTypeBean.getGoods_id(),
                                number,
                                chatType,
                                isGroupChat() ? ("" + getChatId()) : "",
                                password)
                                .subscribe(new BaseHandleProgressSubscriber<GiftPackBean>(SendGiftPackActivity.this, SendGiftPackActivity.this) {
                                    @Override
                                    protected void onSuccess(GiftPackBean model) {
                                        // For one-to-one chats, a text message with the pack title
                                        // is built locally, carrying the whole reply as JSON under
                                        // "ts_message_info" plus a type attribute. Group chats get
                                        // no local message here.
                                        if (!isGroupChat()) {
                                            EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
                                            message.setTo(getChatId());
                                            message.setDirection(EMMessage.Direct.SEND);
                                            EMTextMessageBody body = new EMTextMessageBody(model.getTitle());
                                            message.addBody(body);
                                            message.setFrom(String.valueOf(AppUtils.getCurrentUserId()));
                                            message.setMsgTime(System.currentTimeMillis());
                                            message.setAttribute("type", "ts_attr_group_red_packet");
                                            message.setAttribute("ts_message_info", new Gson().toJson(model));
                                            // isGroupChat is false inside this branch, so the
                                            // conversation is fetched as a one-to-one Chat and
                                            // created if absent (the true argument).
                                            EMConversation conv = EMClient.getInstance().chatManager().getConversation(getChatId(), isGroupChat() ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.Chat, true);
                                            conv.appendMessage(message);
                                        }
                                        // The screen closes after a successful send in both chat
                                        // types.
                                        finish();
                                    }
                                });
                    }
                });
                inputPayPwdDialog.showDialog();
                break;
        }
    }

    /**
     * 显示选择团购卡弹框
     */
    private void showChooseGroupBuyCardDialog() {
        // There is nothing to choose until initData has found at least one non-empty group.
        if (groupBuyCardAssetItemBeans.size() <= 0) {
            DradetixUtils.toast("暂无礼包");
            return;
        }
        int type = (int) tvGiftPackType.getTag();
        ChooseGroupBuyCardDialog dialog = new ChooseGroupBuyCardDialog(this, groupBuyCardAssetItemBeans, type);
        dialog.setOnChooseGroupBuyCardListener(new ChooseGroupBuyCardDialog.OnChooseGroupBuyCardListener() {
            @Override
            public void onConfirm(int type, GroupBuyCardAssetBean.TypeBean typeBean) {
                // Updates the same state as the preselection in initData. It also clears the count
                // so a number typed for the old pack is not carried over.
                tvGiftPackType.setTag(type);
                mTypeBean = typeBean;
                tvGiftPackType.setText(typeBean.getTitle());
                tvAllNumber.setText(getString(R.string.text_can_send_gift_pack_number, typeBean.getAmount()));
                try {
                    tvAllNumber.setTag(Integer.parseInt(typeBean.getAmount()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                etNumber.setText("");
            }
        });
        dialog.showDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // The picker returns a ChatUserBean under "data"; a null result keeps the previous
        // recipient.
        if (requestCode == REQUEST_CODE_CHOOSE_FRIEND) {
            ChatUserBean bean = data.getParcelableExtra("data");
            if (bean != null) {
                mChatUserBean = bean;
                setupToUserMessage();
            }
        }
    }
}
