/*
 * Shows a group chat's details screen: initData fetches the group details from IMRepository, and
 * setChatGroupDetails fills the header, the member grid and the switches. It also decides which
 * sections show, based on whether the local Hyphenate client knows the group and whether the user
 * is owner or admin. Switch toggles and view clicks turn into repository calls or open other
 * activities. Most of these read mChatGroupBean and do nothing until the details have loaded.
 * Picture and name-edit results come back through onActivityResult, and onResume refetches when a
 * stored flag is set. The fire-message command is sent through IMHelper, and an RxJava interval
 * polls once per second for its callback result.
 */
package com.dradetix.android.ui.activity.chat;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.im.ChatGroupDetailsBean;
import com.dradetix.android.http.repository.IMRepository;
import com.dradetix.android.http.repository.UserRepository;
import com.dradetix.android.ui.activity.chat.group.ChatGroupAdminActivity;
import com.dradetix.android.ui.activity.chat.group.ChatGroupManageActivity;
import com.dradetix.android.ui.activity.chat.group.ChatGroupMemberListActivity;
import com.dradetix.android.ui.activity.chat.group.ChatGroupQrCodeActivity;
import com.dradetix.android.ui.activity.chat.group.DeleteChatGroupMemberActivity;
import com.dradetix.android.ui.activity.chat.group.EditChatGroupNameActivity;
import com.dradetix.android.ui.activity.chat.group.InviteFriendToChatGroupActivity;
import com.dradetix.android.ui.activity.chat.notice.ChatGroupNoticeActivity;
import com.dradetix.android.ui.activity.chat.verify.VerifyUserActivity;
import com.dradetix.android.ui.activity.user.PersonalCenterActivity;
import com.dradetix.android.ui.adapter.im.GroupMemberAdapter;
import com.dradetix.android.ui.widget.im.IMHelper;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.http.repository.RepositoryManager;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.utils.SPUtils;
import com.dradetix.baseproject.widget.CombinationButton;
import com.dradetix.baseproject.widget.decoration.GridInsetDecoration;
import com.dradetix.baseproject.widget.popupwindow.ActionPop;
import com.dradetix.baseproject.widget.popupwindow.ActionPopupWindow;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 群聊详情界面
 */
public class ChatGroupDetailsActivity extends TitleBarActivity implements CompoundButton.OnCheckedChangeListener {
    /**
     * Public result code 100, kept separate from the private name-edit request code 1000.
     */
    public static final int RESULT_CODE_SEND_GROUP_NOTIFICATION = 100;
    @BindView(R.id.nested_sv)
    NestedScrollView mNestedSv;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    // 显示群名称 & 修改群名称
    @BindView(R.id.tv_group_name)
    TextView mTvGroupName;

    /**
     * Member grid; setGroupMemberData creates its five-column adapter once and refills that same
     * adapter on later loads.
     */
    @BindView(R.id.rv_member)
    RecyclerView mRvMember;
    @BindView(R.id.iv_edit_group_name)
    ImageView mIvEditGroupName;
    // 编辑群头像
    @BindView(R.id.tv_edit_avatar)
    TextView mTvEditAvatar;
    // 查看全部群成员
    @BindView(R.id.cb_member)
    CombinationButton mCbMember;
    /**
     * Mirrors the right-hand text of mCbMember, such as "12人" for 12 members.
     */
    @BindView(R.id.tv_member_count)
    TextView mTvMemberCount;
    // 位置
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    // 项目
    @BindView(R.id.tv_project)
    TextView mTvProject;
    // 查找 群消息记录
    @BindView(R.id.cb_find_msg)
    CombinationButton mCbFindMsg;
    // 升级
    @BindView(R.id.cb_upgrade)
    CombinationButton mCbUpgrade;
    // 群管理
    @BindView(R.id.cb_manage)
    CombinationButton mCbManage;
    // 清空聊天记录
    @BindView(R.id.cb_clear_msg)
    CombinationButton mCbClearMsg;
    // 加入群聊
    @BindView(R.id.fl_join)
    FrameLayout mFlJoin;
    /**
     * Its click goes to joinGroup; its container mFlJoin is shown only when the local client has
     * no record of the group.
     */
    @BindView(R.id.tv_join)
    TextView mTvJoin;
    // 屏蔽群消息
    @BindView(R.id.sc_block_message)
    SwitchCompat mScBlockMessage;
    // 忽略群消息提醒
    @BindView(R.id.sc_ingore_notification)
    SwitchCompat mScIngoreNotification;
    // 全员禁言
    @BindView(R.id.sc_banned_post)
    SwitchCompat mScBannedPost;
    // 大类型名称
    @BindView(R.id.tv_big_type)
    TextView mTvBigType;
    // 大类型图标
    @BindView(R.id.iv_big_type)
    ImageView mIvBigType;
    // 置顶聊天
    @BindView(R.id.sc_message_top)
    SwitchCompat mScMessageTop;
    /**
     * Hidden for plain members and for non-members; for owners and admins it keeps whatever
     * visibility the layout gives it.
     */
    @BindView(R.id.tv_pay_again)
    TextView mTvPayAgain;


    /**
     * Shown for plain members and hidden for non-members; for owners and admins the layout default
     * stands.
     */
    @BindView(R.id.ll_setting_container)
    LinearLayout mLlSettingContainer;
    /**
     * Hidden for both plain members and non-members; only owners and admins keep the layout's
     * visibility.
     */
    @BindView(R.id.ll_manage_container)
    LinearLayout mLlManageContainer;

    /**
     * Null until the first successful details request. Click handlers that need role or membership
     * check it first, and its affiliations list also receives the -1 and -2 sentinel entries.
     */
    private ChatGroupDetailsBean mChatGroupBean;
    /**
     * Request code passed to EditChatGroupNameActivity; onActivityResult reads the new name from
     * the "data" extra when the result is RESULT_OK.
     */
    private static final int REQ_CODE_UPDATE_CHAT_GROUP_NAME = 1000;
    /**
     * Set in doOnSubscribe so the polling subscriber can stop its own interval once the send
     * result has arrived.
     */
    private Disposable fireMessageDisposable = null;
    /**
     * Incremented from the EMCallBack and read by the poll on the main thread; volatile makes each
     * write visible to the poll.
     */
    private volatile int sendCount = 0;
    /**
     * Counts failed sends; if it is nonzero when the poll sees completion, the failure toast is
     * shown.
     */
    private volatile int errorSendCount = 0;

    /**
     * Puts the group id under the "groupId" extra, which getGroupId reads back on every call.
     */
    public static void start(Activity mContext, String groupId) {
        Intent intent = new Intent(mContext, ChatGroupDetailsActivity.class);
        intent.putExtra("groupId", groupId);
        mContext.startActivity(intent);
    }

    /**
     * Reads the extra again on each call, so the id stays tied to the launching intent. It returns
     * null if the activity was started without the extra.
     */
    private String getGroupId() {
        return getIntent().getStringExtra("groupId");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_details;
    }

    @Override
    public String setCenterTitle() {
        return "群聊信息";
    }

    @Override
    public int setRightImg() {
        return R.mipmap.ic_more_horizontal_black;
    }

    @Override
    public void setRightClick() {
        super.setRightClick();

        // The top-right icon opens the more-actions popup, which needs both the local group and
        // the loaded details.
        showOperateMorePopupWindow();
    }

    @Override
    protected void initView() {
        // The listeners are registered before any data arrives. The setChecked calls made while
        // loading also reach onCheckedChanged, where the isPressed check filters them out.
        mScIngoreNotification.setOnCheckedChangeListener(this);
        mScBannedPost.setOnCheckedChangeListener(this);
        mScBlockMessage.setOnCheckedChangeListener(this);
        mScMessageTop.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initData() {

        // The only initial fetch; if it fails, requestChatGroupDetails finishes the activity.
        requestChatGroupDetails(getGroupId());


    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Calls to setChecked from loading or from an error rollback have isPressed false. This is
        // what stops a rollback from sending a new request and looping.
        if (!buttonView.isPressed()) {      // 用户主动点击才生效
            return;
        }
        switch (buttonView.getId()) {
            case R.id.sc_ingore_notification://忽略群消息
                requestIgnoreNotification(mScIngoreNotification, isChecked);
                break;
            case R.id.sc_banned_post:
                requestOpAllMute(mScBannedPost, isChecked);
                break;
            case R.id.sc_block_message: //屏蔽群消息
                requestBlockMessage(mScBlockMessage, isChecked);
                break;
            case R.id.sc_message_top: //会话置顶
                // Unlike the other three switches, this path does not pass the switch itself;
                // setConversationStick refers to mScMessageTop directly.
                setConversationStick(isChecked);
                break;
        }
    }

    /**
     * The switch already shows the touched state, so success only shows a toast. On failure the
     * switch is flipped back to !isSelected.
     */
    private void setConversationStick(final boolean isSelected) {
        RepositoryManager.getInstance(IMRepository.class)
                .setConversationStick(String.valueOf(getGroupId()), isSelected)
                .subscribe(new BaseHandleSubscriber<Object>(this) {
                    @Override
                    protected void onSuccess(Object conversationStickBean) {
                        DradetixUtils.toast(isSelected ? "置顶成功" : "取消置顶成功");
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                        // Rolls the switch back to its previous state; the change is not pressed,
                        // so onCheckedChanged ignores it.
                        mScMessageTop.setChecked(!isSelected);
                    }
                });
    }

    /**
     * The handled ids include views such as tv_teacher, tv_album and tv_fire_msg that exist in the
     * layout but have no bound field here.
     */
    @OnClick({R.id.cb_member, R.id.iv_icon, R.id.tv_teacher, R.id.tv_album, R.id.tv_notice,
            R.id.cb_qrcode, R.id.tv_more, R.id.iv_edit_group_name, R.id.tv_group_name, R.id.tv_fire_msg, R.id.cb_manage, R.id.tv_join})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_member:
                // 不是群成员
                if (mChatGroupBean == null || mChatGroupBean.getIs_in() == 0) {
                    return;
                }
                // Reached only for a loaded bean whose is_in is not 0.
                ChatGroupMemberListActivity.start(this, getGroupId());
                break;
            case R.id.tv_teacher: // 群管理员
                if (mChatGroupBean == null) {
                    return;
                }
                // The admin screen is open to owners and admins only; other users get a toast and
                // stay here.
                if (!mChatGroupBean.isOwner() && !mChatGroupBean.isAdmin()) {
                    DradetixUtils.toast("只有群主或者管理员才能操作！");
                    return;
                }
                ChatGroupAdminActivity.start(this, getGroupId());
                break;
            case R.id.tv_album: //相册
                DradetixUtils.toast("暂未开放");
                break;
            case R.id.tv_fire_msg: // 焚烧命令
                if (mChatGroupBean == null) {
                    return;
                }
                // Same role gate as the admin entry; only after it passes is the confirmation
                // dialog shown.
                if (!mChatGroupBean.isOwner() && !mChatGroupBean.isAdmin()) {
                    DradetixUtils.toast("只有群主或者管理员才能操作！");
                    return;
                }
                showFireMessagePop();
                break;
            case R.id.cb_qrcode: //群二维码
                // The QR code and notice screens need only the group id, so they do not wait for
                // the details to load.
                ChatGroupQrCodeActivity.start(this, getGroupId());
                break;
            case R.id.tv_notice: // 公告
                ChatGroupNoticeActivity.start(this, getGroupId());
                break;
            case R.id.iv_icon:
                // 群主或者管理员才能修改群头像
                if (mChatGroupBean != null && (mChatGroupBean.isOwner() || mChatGroupBean.isAdmin())) {
                    // Starts the picture picker; the chosen image comes back through
                    // ImageLoader.onImageSelectActivityResult in onActivityResult.
                    ImageLoader.startSelectPicture(this, null);
                }
                break;
            case R.id.iv_edit_group_name:
            case R.id.tv_group_name:
                if (mChatGroupBean != null && (mChatGroupBean.isOwner() || mChatGroupBean.isAdmin())) {
                    // Passes REQ_CODE_UPDATE_CHAT_GROUP_NAME so the returned name can be told
                    // apart from the picker result.
                    EditChatGroupNameActivity.start(ChatGroupDetailsActivity.this,
                            getGroupId(), REQ_CODE_UPDATE_CHAT_GROUP_NAME);
                }
                break;
            case R.id.tv_more:
                DradetixUtils.toast("正在开发,敬请期待~");
                break;
            case R.id.cb_manage:    //群聊管理
                // No role check here; whether this entry can be reached depends on the visibility
                // set in setChatGroupDetails.
                ChatGroupManageActivity.start(this, getGroupId());
                break;
            case R.id.tv_join: // 加入群聊
                joinGroup();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 更新群头像
        List<String> imgs = ImageLoader.onImageSelectActivityResult(requestCode, resultCode, data);
        // The picture result is checked first, and only the first selected path is uploaded. If
        // ImageLoader returns null or an empty list, the result is treated as a possible name
        // edit, which must match request code 1000 with RESULT_OK and non-null data.
        if (imgs != null && imgs.size() > 0) {
            requestUpdateChatGroupAvatar(imgs.get(0));
        } else if (resultCode == RESULT_OK
                && data != null
                && requestCode == REQ_CODE_UPDATE_CHAT_GROUP_NAME) {
            // Updates only the displayed name; mChatGroupBean keeps the old name until the next
            // details load.
            mTvGroupName.setText(data.getStringExtra("data"));
        }

    }

    /**
     * 设置数据UI
     */
    private void setChatGroupDetails(ChatGroupDetailsBean chatGroupBean) {
        // Stored before anything else, because setGroupMemberData and the click handlers read the
        // field rather than the parameter.
        this.mChatGroupBean = chatGroupBean;
        // The current user's id is compared with the group owner to decide whether the location
        // row gets its extra right-hand icon.
        final long userId = RepositoryManager.getInstance(UserRepository.class).getCurrentLoginUser().getUser_id();
        // 群图标
        ImageLoader.loadImage(mIvIcon, chatGroupBean.getGroup_face());
        // 群名称
        mTvGroupName.setText(chatGroupBean.getName());
        // 群人数
        mCbMember.setRightText(String.format(Locale.getDefault(), "%s人", chatGroupBean.getAffiliations_count()));
        // Copies the formatted count, so both views show the same text, such as "8人".
        mTvMemberCount.setText(mCbMember.getRightText());

        // The left location icon is always set; the right icon appears only when the logged-in
        // user's id equals the group's owner id.
        mTvLocation.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_location_blue, 0,
                chatGroupBean.getOwner() == userId ? R.mipmap.qunl_icon_bijism : 0, 0);
        mTvLocation.setText(chatGroupBean.getLocation());
        if (chatGroupBean.getBigcates() != null) {
            // 大类型图标
            try {
                // The icon string is parsed as an int and passed to the int overload of loadImage.
                // A non-numeric value throws, is caught and printed, and the type name below is
                // still set.
                ImageLoader.loadImage(mIvBigType, Integer.parseInt(chatGroupBean.getBigcates().getIcon()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 大类型名称
            mTvBigType.setText(chatGroupBean.getBigcates().getName());
        }


        // 群成员信息
        setGroupMemberData();
        // 忽略群消息提醒
        mScIngoreNotification.setChecked(chatGroupBean.isEm_ignore_notification());
        // 全员禁止发言
        mScBannedPost.setChecked(chatGroupBean.getIs_mute() == 1);
        // 置顶
        EMConversation mEMConversation = EMClient.getInstance().chatManager().getConversation(getGroupId());
        // With no local conversation the switch is unchecked; otherwise the pin state comes from
        // IMHelper.
        mScMessageTop.setChecked(mEMConversation == null ? false : IMHelper.getInstance().getConversationPushpin(mEMConversation));

        // 本地存在该群时显示设置项,否则显示加入群聊
        EMGroup mEMGroup = EMClient.getInstance().groupManager().getGroup(getGroupId());
        // Whether the local client holds the group decides the layout. If it does, the settings
        // are shown; if not, only the join button appears.
        if (mEMGroup != null) {
            mScBlockMessage.setChecked(mEMGroup.isMsgBlocked());
            mFlJoin.setVisibility(View.GONE);
            // Owners and admins get the edit icon and the avatar hint; the settings and manage
            // containers keep their layout defaults.
            if (mChatGroupBean.isOwner() || mChatGroupBean.isAdmin()) { // 是群主或者管理员
                mIvEditGroupName.setVisibility(View.VISIBLE);
                mTvEditAvatar.setVisibility(View.VISIBLE);
            } else {
                // 非群主或者管理员,不能编辑群名称
                mTvGroupName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                // Plain members see the settings but not the manage section or the pay-again text.
                mLlSettingContainer.setVisibility(View.VISIBLE);
                mLlManageContainer.setVisibility(View.GONE);
                mTvPayAgain.setVisibility(View.GONE);
            }
        } else {
            // Non-members see the join button; the settings, the manage section and the pay-again
            // text are all hidden.
            mFlJoin.setVisibility(View.VISIBLE);
            mLlSettingContainer.setVisibility(View.GONE);
            mLlManageContainer.setVisibility(View.GONE);
            mTvPayAgain.setVisibility(View.GONE);
        }
    }


    /**
     * 设置群成员
     */
    private void setGroupMemberData() {
        // A null list is replaced with an empty one so the sentinel cells can be appended.
        if (mChatGroupBean.getAffiliations() == null) {
            mChatGroupBean.setAffiliations(new ArrayList<>());
        }
        // 添加加减按钮
        if (!mChatGroupBean.isTeamGroup()) {
            // Because && binds tighter than ||, the plus cell appears for a member of a group with
            // privacy 0, or for the owner of a group with any other privacy. For example, an admin
            // who is not the owner in a privacy-1 group gets no plus cell.
            if (mChatGroupBean.getPrivacy() == 0 && mChatGroupBean.getIs_in() == 1
                    || mChatGroupBean.getPrivacy() != 0 && mChatGroupBean.isOwner()) {
                // 添加按钮
                UserInfoBean plusBean = new UserInfoBean();
                // User id -1 marks the invite cell; the item click listener matches on it.
                plusBean.setUser_id(-1);
                mChatGroupBean.getAffiliations().add(plusBean);
            }
            // 群主或管理员才有删除
            if (mChatGroupBean.isOwner() || mChatGroupBean.isAdmin()) {
                // 减号按钮
                UserInfoBean subtractBean = new UserInfoBean();
                // User id -2 marks the remove cell, added after the plus cell and only for owners
                // and admins.
                subtractBean.setUser_id(-2);
                mChatGroupBean.getAffiliations().add(subtractBean);
            }
        }

        // The first load builds a five-column grid with 10dp insets. Later loads, such as the one
        // triggered from onResume, reuse the adapter and replace its data in place.
        if (mRvMember.getAdapter() == null) {
            mRvMember.setLayoutManager(new GridLayoutManager(this, 5));
            GridInsetDecoration decoration = new GridInsetDecoration(5, DradetixUtils.dip2px(this, 10), true);
            mRvMember.addItemDecoration(decoration);
            mRvMember.setAdapter(getGroupMemberAdapter(mChatGroupBean.getAffiliations()));
        } else {
            // Clears and refills the adapter's own list from the new bean, so the grid positions
            // match mChatGroupBean.getAffiliations().
            List<UserInfoBean> mDatas = ((CommonAdapter) mRvMember.getAdapter()).getDatas();
            mDatas.clear();
            mDatas.addAll(mChatGroupBean.getAffiliations());
            mRvMember.getAdapter().notifyDataSetChanged();
        }
        ((CommonAdapter) mRvMember.getAdapter()).setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The sentinel ids choose between invite, remove and opening a member's profile;
                // any other id is a real member.
                if (mChatGroupBean.getAffiliations().get(position).getUser_id() == -1) {
                    InviteFriendToChatGroupActivity.start(ChatGroupDetailsActivity.this, getGroupId());
                } else if (mChatGroupBean.getAffiliations().get(position).getUser_id() == -2) {
                    DeleteChatGroupMemberActivity.start(ChatGroupDetailsActivity.this, getGroupId());
                } else {
                    PersonalCenterActivity.start(ChatGroupDetailsActivity.this, mChatGroupBean.getAffiliations().get(position));
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves a long press unconsumed.
                return false;
            }
        });
    }

    private CommonAdapter<UserInfoBean> getGroupMemberAdapter(List<UserInfoBean> memberList) {
        return new GroupMemberAdapter(this, memberList);
    }


    /**
     * 当有新管理员出现时刷新界面
     */
    @Override
    protected void onResume() {
        super.onResume();

        // The flag is cleared before refetching, so later resumes do not reload again until the
        // flag is set to true once more.
        if (SPUtils.getInstance().getBoolean("chat_group_admin_changed", false)) {
            SPUtils.getInstance().saveBoolean("chat_group_admin_changed", false);
            requestChatGroupDetails(getGroupId());
        }
    }

    /**
     * 显示焚烧命令的对话框
     */
    private void showFireMessagePop() {
        // A confirmation sheet for the fire command; confirming dismisses the sheet before
        // fireMessage starts its progress bar and polling.
        ActionPop mActionPop = ActionPop.builder().with(this)
                .item1Str("确认焚烧消息吗？")
                .item2Str("确认")
                .bottomStr("取消")
                .item2Color(getResources().getColor(R.color.colorPrimary))
                .item2ClickListener(v -> {
                    v.dismiss();
                    fireMessage();

                }).bottomClickListener(ActionPop::dismiss)
                .build();
        mActionPop.show();

    }

    /**
     * 获取群信息
     */
    private void requestChatGroupDetails(String groupId) {

        // The progress subscriber shows a progress indicator for the length of the request.
        RepositoryManager.getInstance(IMRepository.class)
                .getChatGroupDetails(groupId)
                .subscribe(new BaseHandleProgressSubscriber<ChatGroupDetailsBean>(this, this) {
                    @Override
                    protected void onSuccess(ChatGroupDetailsBean chatGroupDetailsBean) {
                        setChatGroupDetails(chatGroupDetailsBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // After the base error handling the screen closes, since every role- or
                        // membership-gated action here depends on the loaded details.
                        super.onError(t);

                        // 获取详情失败,退出当前界面
                        ChatGroupDetailsActivity.this.finish();
                    }

                });
    }

    /**
     * 设置聊天置顶
     */
    private void requestStick(SwitchCompat switchCompat,
                              boolean isSelected) {

        // Sets the switch to the requested state on success and to the opposite state on failure.
        RepositoryManager.getInstance(IMRepository.class)
                .setConversationStick(getGroupId(), isSelected)
                .subscribe(new BaseHandleSubscriber<Object>(this) {
                    @Override
                    protected void onSuccess(Object conversationStickBean) {
                        switchCompat.setChecked(isSelected);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                        switchCompat.setChecked(!isSelected);
                    }
                });
    }

    /**
     * 忽略群消息提醒
     */
    private void requestIgnoreNotification(SwitchCompat switchCompat,
                                           boolean isIgnore) {

        // Success writes the requested state and failure restores the previous one. Neither call
        // is pressed, so neither triggers another request.
        RepositoryManager.getInstance(IMRepository.class)
                .setIgnoreNotification(getGroupId(), isIgnore)
                .subscribe(new BaseHandleSubscriber<Object>(this) {
                    @Override
                    protected void onSuccess(Object object) {
                        switchCompat.setChecked(isIgnore);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                        switchCompat.setChecked(!isIgnore);
                    }
                });
    }

    /**
     * 屏蔽群消息
     */
    private void requestBlockMessage(SwitchCompat switchCompat,
                                     boolean isSelected) {

        // Same success and failure pattern as the ignore-notification request, here for blocking
        // group messages.
        RepositoryManager.getInstance(IMRepository.class)
                .setBlockMessage(getGroupId(), isSelected)
                .subscribe(new BaseHandleSubscriber<Object>(this) {
                    @Override
                    protected void onSuccess(Object conversationStickBean) {
                        switchCompat.setChecked(isSelected);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                        switchCompat.setChecked(!isSelected);
                    }
                });
    }

    /**
     * 全员禁言
     */
    private void requestOpAllMute(SwitchCompat switchCompat,
                                  boolean isSelected) {
        // Same success and failure pattern, for muting all members; the switch state was first
        // taken from the bean's is_mute == 1.
        RepositoryManager.getInstance(IMRepository.class)
                .operateAllMute(getGroupId(), isSelected)
                .subscribe(new BaseHandleSubscriber<Object>(this) {
                    @Override
                    protected void onSuccess(Object object) {
                        switchCompat.setChecked(isSelected);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                        switchCompat.setChecked(!isSelected);
                    }
                });
    }

    /**
     * 更新群图标
     */
    private void requestUpdateChatGroupAvatar(String avatarPath) {

        // Passes only the avatar path, with null for the other two fields. The group_face returned
        // in the response is then loaded into the header.
        RepositoryManager.getInstance(IMRepository.class)
                .updateChatGroupInfo(getGroupId(), null, avatarPath, null)
                .subscribe(new BaseHandleProgressSubscriber<ChatGroupDetailsBean>(this, this) {
                    @Override
                    protected void onSuccess(ChatGroupDetailsBean avatarBean) {
                        // 更新图标成功，显示图标
                        ImageLoader.loadImage(mIvIcon, avatarBean.getGroup_face());
                    }
                });
    }

    /**
     * 加入群聊
     */
    private void joinGroup() {

        // Guarded because both the join button and the popup call this, possibly before the
        // details load.
        if (mChatGroupBean == null) {
            return;
        }
        // Privacy 1 sends the user to verification, and 2 refuses with a toast. Any other value
        // joins directly and then replaces this screen with the group chat.
        if (mChatGroupBean.getPrivacy() == 1) {
            // 需要验证
            VerifyUserActivity.startVerifyChatGroup(this, getGroupId());

        } else if (mChatGroupBean.getPrivacy() == 2) {
            DradetixUtils.toast("该群已禁止任何人加入");
        } else {
            // A direct join with null and false arguments. On success the chat opens and this
            // screen finishes, so the stale details are not shown again.
            RepositoryManager.getInstance(IMRepository.class)
                    .verifyEnterChatGroup(getGroupId(), null, false)
                    .subscribe(new BaseHandleProgressSubscriber<Object>(this, this) {
                        @Override
                        protected void onSuccess(Object result) {
                            ChatActivity.startGroupChat(ChatGroupDetailsActivity.this, getGroupId());
                            ChatGroupDetailsActivity.this.finish();
                        }
                    });

        }

    }

    // 显示操作更多的popupwindow
    private ActionPopupWindow mOperateMorePopupWindow;


    private void showOperateMorePopupWindow() {
        // The menu offers leave, dismiss and join actions, which make sense only for a group the
        // local client knows.
        EMGroup emGroup = EMClient.getInstance().groupManager().getGroup(getGroupId());
        if (emGroup == null) {
            DradetixUtils.toast("群组信息不存在！");
            return;
        }
        // The menu reads the owner and member state from the details, which may not have loaded.
        if (mChatGroupBean == null) {
            return;
        }
        // Built once and cached, so its labels come from mChatGroupBean as it was on the first
        // show. The click lambda, however, reads the field at click time.
        if (mOperateMorePopupWindow == null) {
            mOperateMorePopupWindow = ActionPopupWindow.builder()
                    .with(this)
                    .item1Str(mChatGroupBean.isOwner() ? "" : "举报群")
                    .item2Str(mChatGroupBean.isOwner() ? "解散群" : (mChatGroupBean.getIs_in() == 1 ? "退出群聊" : "加入群聊"))
                    .item2Color(getResources().getColor(R.color.colorPrimary))
                    .bottomStr("取消")
                    .item2ClickListener(() -> {
                        // Checked in this order: a non-member joins; a team group is refused even
                        // for its owner; the owner dismisses the group; anyone else leaves.
                        if (mChatGroupBean.getIs_in() == 0) {
                            joinGroup();
                        } else if (mChatGroupBean.isTeamGroup()) {
                            DradetixUtils.toast("团队群不能进行此操作");
                        } else if (mChatGroupBean.isOwner()) {
                            destroyChatGroup();
                        } else {
                            leaveChatGroup();
                        }
                        // The window is hidden after every branch, including the refused one.
                        mOperateMorePopupWindow.hide();
                    })
                    .bottomClickListener(() -> {
                        mOperateMorePopupWindow.hide();
                    })
                    .build();

        }
        mOperateMorePopupWindow.show();

    }

    /**
     * 销毁群
     */
    private void destroyChatGroup() {

        // On success a toast is shown and the app returns to main page index 3; there is no
        // separate finish call here.
        RepositoryManager.getInstance(IMRepository.class)
                .deleteChatGroup(getGroupId())
                .subscribe(new BaseHandleProgressSubscriber<String>(this, this) {
                    @Override
                    protected void onSuccess(String expensesRecordBeanListBean) {
                        DradetixUtils.toast("删除成功");
                        AppUtils.toMainPage(3);
                    }
                });
    }

    /**
     * 退出群聊
     */
    private void leaveChatGroup() {

        // Same flow as dismissing the group: a toast, then main page index 3.
        RepositoryManager.getInstance(IMRepository.class)
                .synExitGroup(getGroupId())
                .subscribe(new BaseHandleProgressSubscriber<String>(this, this) {
                    @Override
                    protected void onSuccess(String expensesRecordBeanListBean) {
                        DradetixUtils.toast("退出成功");
                        AppUtils.toMainPage(3);
                    }
                });
    }

    /**
     * 发送焚烧消息命令,每秒检查一次发送结果
     */
    private void fireMessage() {
        // Both counters are reset so results from an earlier fire command cannot end this poll
        // early.
        sendCount = 0;
        errorSendCount = 0;
        EMCallBack emCallBack = new EMCallBack() {
            @Override
            public void onSuccess() {
                sendCount += 1;
            }

            @Override
            public void onError(int i, String s) {
                // A failure also raises sendCount, so the poll sees completion on both success and
                // error.
                errorSendCount += 1;
                sendCount += 1;
            }

            @Override
            public void onProgress(int i, String s) {

            }
        };


        // Ticks every second, starting after one second, and is observed on the main thread so the
        // toasts and progress calls run on the UI thread.
        Observable.interval(1, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    showProgressBar();
                    // The disposable is captured here, before the first tick, because the
                    // subscriber has no other handle for stopping the interval.
                    fireMessageDisposable = disposable;
                })
                .doFinally(this::hideProgressBar)
                .subscribe(new BaseHandleSubscriber<Long>(this) {
                    @Override
                    protected void onSuccess(Long aLong) {
                        // Acts only when exactly one callback has fired. While sendCount is 0 the
                        // interval keeps ticking with the progress bar shown. For example, an
                        // error callback at 0.4s means the 1s tick sees sendCount 1 and
                        // errorSendCount 1, and shows the failure toast.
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
        // Sent after the poll is subscribed. A callback arriving before the first tick is still
        // counted, because the counters are fields.
        IMHelper.getInstance().sendFireMessage(getGroupId(), EMConversation.EMConversationType.GroupChat, emCallBack);
    }
}
