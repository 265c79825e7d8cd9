/*
 * Shows the details of a group the current user has not joined and lets them join it. initData
 * fetches the details by the intent's group id. setChatGroupDetails then stores them in
 * mChatGroupBean and fills the header, location, category and a five-column member grid. Clicks
 * are routed through onViewClicked. Joining depends on the group's privacy value: it may open a
 * verification screen, show a refusal toast, or enter the group directly and open the chat.
 * Actions that need the details return early while mChatGroupBean is still null.
 */
package com.dradetix.android.ui.activity.chat.group;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.im.ChatGroupDetailsBean;
import com.dradetix.android.http.repository.IMRepository;
import com.dradetix.android.http.repository.UserRepository;
import com.dradetix.android.ui.activity.chat.ChatActivity;
import com.dradetix.android.ui.activity.chat.notice.ChatGroupNoticeActivity;
import com.dradetix.android.ui.activity.chat.verify.VerifyUserActivity;
import com.dradetix.android.ui.activity.user.PersonalCenterActivity;
import com.dradetix.android.ui.adapter.im.GroupMemberAdapter;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.http.repository.RepositoryManager;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.widget.CombinationButton;
import com.dradetix.baseproject.widget.decoration.GridInsetDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ChatGroupDetailsNotInActivity extends TitleBarActivity {

    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_group_name)
    TextView mTvGroupName;
    @BindView(R.id.cb_member)
    CombinationButton mCbMember;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.rv_member)
    RecyclerView mRvMember;
    @BindView(R.id.iv_big_type)
    ImageView mIvBigType;
    @BindView(R.id.tv_big_type)
    TextView mTvBigType;
    @BindView(R.id.tv_join)
    TextView mTvJoin;
    @BindView(R.id.tv_edit_avatar)
    TextView mTvEditAvatar;
    @BindView(R.id.tv_project)
    TextView mTvProject;
    @BindView(R.id.tv_member_count)
    TextView mTvMemberCount;
    @BindView(R.id.fl_join)
    FrameLayout mFlJoin;
    @BindView(R.id.iv_edit_group_name)
    ImageView mIvEditGroupName;

    /**
     * Stays null until the first successful details request. joinGroup and the QR code branch
     * check it before use.
     */
    private ChatGroupDetailsBean mChatGroupBean;

    public static void start(Activity context, String id) {
        Intent starter = new Intent(context, ChatGroupDetailsNotInActivity.class);
        starter.putExtra("groupId", id);
        context.startActivity(starter);
    }

    private String getGroupId() {
        return getIntent().getStringExtra("groupId");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_details_not_in;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        requestChatGroupDetails(getGroupId());
    }

    /**
     * The handler is attached only to the two ids listed in the annotation. The switch has cases
     * for three views, and a view that matches no case does nothing.
     */
    @OnClick({2131297654, 2131296502})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_join:
                joinGroup();
                break;
            case R.id.tv_notice:
                // The notice screen needs only the group id from the intent, so it works before
                // the details load.
                ChatGroupNoticeActivity.start(this, getGroupId());
                break;
            case R.id.cb_qrcode:
                // details may not have loaded yet
                if (mChatGroupBean != null) {
                    ChatGroupQrCodeActivity.start(this, mChatGroupBean.getId());
                }
                break;
        }
    }

    @Override
    public String setCenterTitle() {
        return "群聊信息";
    }

    private void setChatGroupDetails(ChatGroupDetailsBean chatGroupDetailsBean) {
        mChatGroupBean = chatGroupDetailsBean;
        // The current user id is compared with the group owner. A right-hand drawable is added to
        // the location text only for the owner; a 0 means no drawable in that position.
        long currentUserId = RepositoryManager.getInstance(UserRepository.class).getCurrentLoginUser().getUser_id();

        ImageLoader.loadImage(mIvIcon, chatGroupDetailsBean.getGroup_face());
        mTvGroupName.setText(chatGroupDetailsBean.getName());
        // The count is formatted with %s, so whatever getAffiliations_count returns is printed as
        // text; for example, 12 gives "12人". The member-count label copies the same text.
        mCbMember.setRightText(String.format(Locale.getDefault(), "%s人", chatGroupDetailsBean.getAffiliations_count()));
        mTvMemberCount.setText(mCbMember.getRightText());
        mTvLocation.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_location_blue, 0, chatGroupDetailsBean.getOwner() == currentUserId ? R.mipmap.qunl_icon_bijism : 0, 0);
        mTvLocation.setText(chatGroupDetailsBean.getLocation());
        // The category block is optional. Its icon string is parsed as an int before loading. If
        // parsing or loading throws, the stack trace is printed and the icon is skipped, but the
        // category name is still set.
        if (chatGroupDetailsBean.getBigcates() != null) {
            try {
                ImageLoader.loadImage(mIvBigType, Integer.parseInt(chatGroupDetailsBean.getBigcates().getIcon()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            mTvBigType.setText(chatGroupDetailsBean.getBigcates().getName());
        }
        setGroupMemberData();
    }

    /**
     * Fills the member grid from the group's affiliations.
     */
    private void setGroupMemberData() {
        // Null affiliations are replaced with an empty list, so neither the adapter nor the click
        // lookup works on null.
        if (mChatGroupBean.getAffiliations() == null) {
            mChatGroupBean.setAffiliations(new ArrayList<>());
        }
        // The first call creates the five-column grid with 10dp insets and an adapter over the
        // affiliations list. Later calls copy the new members into the existing adapter's data
        // list instead.
        if (mRvMember.getAdapter() == null) {
            mRvMember.setLayoutManager(new GridLayoutManager(this, 5));
            mRvMember.addItemDecoration(new GridInsetDecoration(5, DradetixUtils.dip2px(this, 10), true));
            mRvMember.setAdapter(getGroupMemberAdapter(mChatGroupBean.getAffiliations()));
        } else {
            // This cast holds because the adapter set here comes from getGroupMemberAdapter, whose
            // GroupMemberAdapter is returned as a CommonAdapter<UserInfoBean>.
            List<UserInfoBean> datas = ((CommonAdapter<UserInfoBean>) mRvMember.getAdapter()).getDatas();
            datas.clear();
            datas.addAll(mChatGroupBean.getAffiliations());
            mRvMember.getAdapter().notifyDataSetChanged();
        }
        ((CommonAdapter<UserInfoBean>) mRvMember.getAdapter()).setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                PersonalCenterActivity.start(ChatGroupDetailsNotInActivity.this, mChatGroupBean.getAffiliations().get(position));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
    }

    private CommonAdapter<UserInfoBean> getGroupMemberAdapter(List<UserInfoBean> data) {
        return new GroupMemberAdapter(ChatGroupDetailsNotInActivity.this, data);
    }

    /**
     * Every successful response re-renders the whole screen through setChatGroupDetails.
     */
    private void requestChatGroupDetails(String id) {
        RepositoryManager.getInstance(IMRepository.class).getChatGroupDetails(id)
                .subscribe(new BaseHandleProgressSubscriber<ChatGroupDetailsBean>(this, this) {

                    @Override
                    protected void onSuccess(ChatGroupDetailsBean chatGroupDetailsBean) {
                        setChatGroupDetails(chatGroupDetailsBean);
                    }
                });
    }

    /**
     * Does nothing until the details have loaded, because the branch below depends on the privacy
     * value.
     */
    private void joinGroup() {
        if (mChatGroupBean == null) {
            return;
        }
        // privacy: 1 = needs verification, 2 = nobody may join
        if (mChatGroupBean.getPrivacy() == 1) {
            VerifyUserActivity.startVerifyChatGroup(this, getGroupId());
        } else if (mChatGroupBean.getPrivacy() == 2) {
            DradetixUtils.toast("该群已禁止任何人加入");
        } else {
            // Any other privacy value asks the server to enter the group directly, passing null
            // and false. Only after that succeeds does it open the group chat and finish this
            // screen, which takes the screen off the back stack.
            RepositoryManager.getInstance(IMRepository.class).verifyEnterChatGroup(getGroupId(), null, false)
                    .subscribe(new BaseHandleProgressSubscriber<Object>(this, this) {
                        @Override
                        protected void onSuccess(Object o) {
                            ChatActivity.startGroupChat(ChatGroupDetailsNotInActivity.this, getGroupId());
                            finish();
                        }
                    });
        }
    }

}
