/*
 * Drives the screen where a user builds a new chat group: cover image, name, category, location,
 * organization and invited members are gathered into one CreateChatGroupBean and posted to the
 * server. initView registers for location updates and builds the member grid, and initData fetches
 * the category list. Results from the image, location, friend and organization pickers all return
 * through onActivityResult and write into the same bean. mUserList is shared by the grid adapter,
 * the friend picker and the submit path, and is built to end with two placeholder entries for the
 * add and delete tiles. Pressing next validates the form, packs the member ids, posts the bean and
 * then opens the new group chat.
 */
package com.dradetix.android.ui.activity.chat.group;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.im.ChatGroupClassifyBean;
import com.dradetix.android.entity.im.CreateChatGroupBean;
import com.dradetix.android.entity.im.OrgListBean;
import com.dradetix.android.entity.location.CustomLocation;
import com.dradetix.android.entity.objectbox.ChatGroupBean;
import com.dradetix.android.http.repository.IMRepository;
import com.dradetix.android.http.repository.UploadRepository;
import com.dradetix.android.interfaces.OnUserLocationChangedListener;
import com.dradetix.android.ui.activity.LocationActivity;
import com.dradetix.android.ui.activity.chat.ChatActivity;
import com.dradetix.android.ui.activity.user.PersonalCenterActivity;
import com.dradetix.android.ui.adapter.im.CreateGroupMemberAdapter;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.android.utils.manager.ObCacheManager;
import com.dradetix.android.utils.manager.UserLocationManager;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.http.repository.RepositoryManager;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.widget.decoration.GridInsetDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnUserLocationChangedListener so UserLocationManager can push fixes here between
 * registration in initView and removal in onDestroy.
 */
public class CreateChatGroupActivity extends TitleBarActivity implements OnUserLocationChangedListener {

    @BindView(R.id.iv_group_face)
    ImageView mIvGroupFace;
    @BindView(R.id.fl_group_face)
    FrameLayout mFlGroupFace;
    @BindView(R.id.et_group_name)
    EditText mEtGroupName;
    @BindView(R.id.rv_classify)
    RecyclerView mRvClassify;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.card_location)
    CardView mCardLocation;
    @BindView(R.id.tv_invite_user)
    TextView mTvInviteUser;
    @BindView(R.id.rv_invite_user)
    RecyclerView mRvInviteUser;
    @BindView(R.id.bt_next)
    Button mBtNext;
    @BindView(R.id.tv_org)
    TextView mTvOrg;
    /**
     * Accumulates every field sent to the server; it is filled piecemeal by the upload, location,
     * category and organization callbacks and finished by packageCreateChatGroupData.
     */
    private CreateChatGroupBean mCreateChatGroupBean = new CreateChatGroupBean();
    /**
     * Grid data: the creator at index 0, members after it, then the add tile (user id -1) and the
     * delete tile (user id -2) as the last two entries; real members are the entries before those
     * two.
     */
    private ArrayList<UserInfoBean> mUserList = new ArrayList<>();

    /**
     * These request codes tell the picker results apart in onActivityResult; the image picker's
     * result is recognised by ImageLoader instead.
     */
    private static final int REQUST_CODE_AREA = 8100;
    private static final int REQUEST_CODE_SELECT_FRIEND = 8101;
    private static final int REQUEST_CODE_SELECT_ORGANIZATION = 8102;

    /**
     * The passed user, which may be null, goes in the "user" extra and is read back by getChatUser
     * to seed the member list beside the creator.
     */
    public static void start(Activity fromActivity, UserInfoBean userInfoBean) {
        Intent intent = new Intent(fromActivity, CreateChatGroupActivity.class);
        intent.putExtra("user", userInfoBean);
        fromActivity.startActivity(intent);
    }

    private UserInfoBean getChatUser() {
        return (UserInfoBean) getIntent().getSerializableExtra("user");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_chat_group;
    }

    @Override
    protected void initView() {
        // Nested scrolling is turned off on both lists so they do not handle scroll gestures
        // themselves.
        mRvClassify.setNestedScrollingEnabled(false);
        mRvInviteUser.setNestedScrollingEnabled(false);
        // Registering before initLocation starts the manager means the first fix already reaches
        // onLocationReturn; onDestroy removes the listener again.
        UserLocationManager.getInstance().registerUserLocationListener(this);
        initLocation();
        // Shows zero at once; initInviteUserData then overwrites it with the real count.
        mTvInviteUser.setText(String.format(getString(R.string.chat_group_invite_num), 0));

        initInviteUserData();
    }

    @Override
    protected void onDestroy() {
        UserLocationManager.getInstance().unRegisterUserLocationListener(this);
        super.onDestroy();
    }

    @Override
    protected boolean isUseRxPermission() {
        return true;
    }

    @Override
    protected void initData() {
        requestClassifyData();
    }

    @OnClick({R.id.bt_next, R.id.card_location, R.id.fl_group_face, R.id.card_org})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_next:
                // The cover id is set only after the upload in onActivityResult succeeds, so a
                // picked image whose upload has not finished is still rejected here.
                if (TextUtils.isEmpty(mCreateChatGroupBean.getGroupface())) {
                    DradetixUtils.toast(getString(R.string.please_upload_chat_group_cover));
                    return;
                }
                if (TextUtils.isEmpty(mEtGroupName.getText().toString())) {
                    DradetixUtils.toast(getString(R.string.please_input_chat_group_name));
                    return;
                }
                // Size minus 2 counts the real members including the creator: creator plus two
                // invitees gives 5 entries, 3 members, and passes, while creator plus one invitee
                // gives 2 and is rejected.
                if (mUserList.size() - 2 < 3) {
                    DradetixUtils.toast(getString(R.string.create_group_at_least_3));
                    return;
                }
                // The same count caps the group at 200 members, the creator included.
                if (mUserList.size() - 2 > 200) {
                    DradetixUtils.toast(getString(R.string.create_group_at_most_200));
                    return;
                }
                CreateChatGroupBean createChatGroupBean = packageCreateChatGroupData();
                requestCreateChatGroup(createChatGroupBean);
                break;
            case R.id.card_location:
                LocationActivity.start(this, REQUST_CODE_AREA);
                break;
            case R.id.card_org:
                SelectOrgActivity.start(this, REQUEST_CODE_SELECT_ORGANIZATION);
                break;
            case R.id.fl_group_face:
                ImageLoader.startSelectPicture(CreateChatGroupActivity.this, null);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The picker result is tried first; only when it yields no path does the request code
        // decide which other picker answered.
        List<String> path = ImageLoader.onImageSelectActivityResult(requestCode, resultCode, data);
        if (path != null && path.size() > 0) {
            String filePath = path.get(0);
            ImageLoader.loadCircleImage(mIvGroupFace, filePath);
            // The preview above shows the local file at once, while the server answers the upload
            // with an integer id that is stored, as a string, as the group face.
            RepositoryManager.getInstance(UploadRepository.class)
                    .uploadImage(filePath)
                    .subscribe(new BaseHandleProgressSubscriber<Integer>(CreateChatGroupActivity.this, this) {
                        @Override
                        protected void onSuccess(Integer integer) {
                            mCreateChatGroupBean.setGroupface(String.valueOf(integer));
                        }
                    });
        } else {
            if (resultCode == RESULT_OK && data != null) {
                switch (requestCode) {
                    case REQUST_CODE_AREA:
                        // The picked point overwrites any address, latitude and longitude written
                        // earlier by onLocationReturn, and a later automatic fix can overwrite it
                        // in turn.
                        CustomLocation customLocation = data.getParcelableExtra("data");
                        mTvLocation.setText(customLocation.getPoiItem().getTitle());
                        mCreateChatGroupBean.setLatitude(customLocation.getPoiItem().getLatLonPoint().getLatitude());
                        mCreateChatGroupBean.setLongitude(customLocation.getPoiItem().getLatLonPoint().getLongitude());
                        // The parts are joined with no separator, so province, city, district,
                        // snippet and title run together into one string.
                        String decription = customLocation.getPoiItem().getProvinceName() + customLocation.getPoiItem().getCityName()
                                + customLocation.getPoiItem().getAdName() + customLocation.getPoiItem().getSnippet() + customLocation.getPoiItem().getTitle();
                        mCreateChatGroupBean.setLocation(decription);
                        break;
                    case REQUEST_CODE_SELECT_FRIEND:
                        List<Integer> selectUserIds = data.getIntegerArrayListExtra("data");
                        List<UserInfoBean> selectUsers = new ArrayList<>();
                        for (Integer selectUserId : selectUserIds) {
                            selectUsers.add(ObCacheManager.getInstance().getUserInfoBeanById(selectUserId));
                        }
                        // The creator at index 0 and the two trailing tiles are kept while
                        // everything between them is replaced by the picker's selection, so
                        // members the picker does not return are dropped.
                        UserInfoBean userInfoBean = mUserList.get(0);
                        UserInfoBean userInfoBean1 = mUserList.get(mUserList.size() - 2);
                        UserInfoBean userInfoBean2 = mUserList.get(mUserList.size() - 1);
                        mUserList.clear();
                        mUserList.add(userInfoBean);
                        mUserList.addAll(selectUsers);
                        mUserList.add(userInfoBean1);
                        mUserList.add(userInfoBean2);

                        mRvInviteUser.getAdapter().notifyDataSetChanged();
                        // Subtracting 3 leaves out the creator and the two tiles.
                        mTvInviteUser.setText(String.format(getString(R.string.chat_group_invite_num), mUserList.size() - 3));
                        break;
                    case REQUEST_CODE_SELECT_ORGANIZATION:
                        OrgListBean orgListBean =
                                (OrgListBean) data.getSerializableExtra("data");
                        // A null organization leaves the earlier choice and its label unchanged.
                        if (orgListBean != null) {
                            mCreateChatGroupBean.setOrg_id(orgListBean.getId());
                            mTvOrg.setText(orgListBean.getName());
                        }
                        break;
                }
            }
        }
    }

    /**
     * 打包群聊需要的数据
     */
    private CreateChatGroupBean packageCreateChatGroupData() {
        mCreateChatGroupBean.setGroupname(mEtGroupName.getText().toString());

        // 群成员
        List<UserInfoBean> members = new ArrayList<>();
        members.addAll(mUserList);
        // Removing the last element twice drops the delete and add tiles, leaving only real
        // members.
        members.remove(members.size() - 1);
        members.remove(members.size() - 1);

        StringBuilder stringBuilder = new StringBuilder();
        for (UserInfoBean member : members) {
            stringBuilder.append(member.getUser_id()).append(",");
        }
        // Drops the trailing comma: ids 5, 9 and 12 give "5,9,12". The checks in onViewClicked
        // ensure at least three members, so the builder is never empty here.
        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        mCreateChatGroupBean.setMembers(stringBuilder.toString());

        // The field bean itself is returned, not a copy, so the request sends the same object the
        // callbacks filled.
        return mCreateChatGroupBean;
    }

    /**
     * 初始化邀请人数据
     */
    private void initInviteUserData() {
        mUserList.clear();
        UserInfoBean currentUser = AppUtils.getCurrentUser();
        // The creator is flagged as owner before being placed first.
        currentUser.setIs_owner(1);
        mUserList.add(currentUser);

        if (getChatUser() != null) {
            mUserList.add(getChatUser());
        }

        // Placeholder users with ids -1 and -2 stand for the add and delete tiles; they must stay
        // last because the friend result handler and packageCreateChatGroupData find them by
        // position.
        UserInfoBean addUser = new UserInfoBean(-1);
        mUserList.add(addUser);
        UserInfoBean deleteUser = new UserInfoBean(-2);
        mUserList.add(deleteUser);

        // The invited count excludes the creator and both tiles: creator, chat user and two tiles
        // give 4 - 3 = 1.
        mTvInviteUser.setText(String.format(getString(R.string.chat_group_invite_num), mUserList.size() - 3));

        int space = DradetixUtils.dip2px(this, 4);
        // Five columns, spaced by 4dp converted to pixels.
        mRvInviteUser.setLayoutManager(new GridLayoutManager(this, 5));
        mRvInviteUser.addItemDecoration(new GridInsetDecoration(5, space, true));
        CreateGroupMemberAdapter adapter = new CreateGroupMemberAdapter(this, mUserList);
        // The adapter reports member changes so the count stays in step with mUserList.
        adapter.setOnMemberChangedListener(() -> mTvInviteUser.setText(String.format(getString(R.string.chat_group_invite_num),
                mUserList.size() - 3)));
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (-1L == mUserList.get(position).getUser_id()) {
                    // The current list is handed to the friend picker; its answer comes back under
                    // REQUEST_CODE_SELECT_FRIEND.
                    InviteFriendListActivity.start(CreateChatGroupActivity.this, mUserList, REQUEST_CODE_SELECT_FRIEND);
                } else if (-2L == mUserList.get(position).getUser_id()) {
                    // Toggles delete mode by flipping the flag on every entry, tiles and creator
                    // included, then redraws the grid.
                    for (UserInfoBean userInfoBean : mUserList) {
                        userInfoBean.setDeleted(!userInfoBean.isDeleted());
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // Any real member opens that user's profile.
                    PersonalCenterActivity.start(CreateChatGroupActivity.this, mUserList.get(position));
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mRvInviteUser.setAdapter(adapter);
    }

    private void initLocation() {
        // Both location permissions are requested together, and the result is handled on the main
        // thread because the callback may show a toast.
        mRxPermission.request(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHandleSubscriber<Boolean>(this) {
                    @Override
                    protected void onSuccess(Boolean aBoolean) {
                        if (aBoolean) {
                            // Location updates are started only once the permission is granted.
                            UserLocationManager.getInstance().start();
                        } else {
                            DradetixUtils.toast("请打开定位权限");
                        }
                    }
                });
    }

    @Override
    public void onLocationChanged(String province, String city, String city_code, String position) {

    }

    @Override
    public void onLocationReturn(AMapLocation aMapLocation) {
        // A failed fix has no address and sits at latitude and longitude zero, so it is skipped.
        if (aMapLocation.getErrorCode() != 0) {
            return;
        }
        // The automatic fix fills the same address and coordinate fields as the location picker,
        // so whichever arrives last is sent.
        mTvLocation.setText(aMapLocation.getAddress());
        mCreateChatGroupBean.setLocation(aMapLocation.getAddress());
        mCreateChatGroupBean.setLongitude(aMapLocation.getLongitude());
        mCreateChatGroupBean.setLatitude(aMapLocation.getLatitude());
    }

    @Override
    public String setCenterTitle() {
        return "创建群聊";
    }

    private void setClassifyData(List<ChatGroupClassifyBean> list) {
        // Categories scroll horizontally in one row.
        mRvClassify.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        CommonAdapter<ChatGroupClassifyBean> normalAdapter = new CommonAdapter<ChatGroupClassifyBean>(this,
                R.layout.item_chat_group_classify, list) {
            @Override
            protected void convert(ViewHolder holder, ChatGroupClassifyBean classify, int position) {
                holder.setText(R.id.tv_name, classify.getName());
                holder.setVisible(R.id.iv_check, classify.isSelected());
                ImageLoader.loadImage(holder.getView(R.id.iv_icon), classify.getIcon());

                holder.getView(R.id.ll_container).setSelected(classify.isSelected());
                if (holder.getView(R.id.ll_container).isSelected()) {
                    mCreateChatGroupBean.setBig_id(classify.getId());
                    mCreateChatGroupBean.setClassify(classify);
                    mBtNext.setText(classify.getSmallcates() == null || classify.getSmallcates().size() == 0 ?
                            R.string.tv_create_group_chat : R.string.next);
                }
            }
        };

        normalAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Exactly one item stays selected: every flag is cleared except the clicked
                // position, and the full redraw lets convert write the new choice into the bean.
                int count = list.size();
                for (int i = 0; i < count; i++) {
                    list.get(i).setSelected(i == position);
                }
                mRvClassify.getAdapter().notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mRvClassify.setAdapter(normalAdapter);

    }

    private void requestClassifyData() {
        RepositoryManager.getInstance(IMRepository.class)
                .getChatGroupClassifyList()
                .subscribe(new BaseHandleSubscriber<List<ChatGroupClassifyBean>>(this) {
                    @Override
                    protected void onSuccess(List<ChatGroupClassifyBean> chatGroupClassifyBeans) {
                        // The first category is preselected so the bean gets a category as soon as
                        // the list is bound; an empty or null list selects nothing.
                        if (chatGroupClassifyBeans != null && chatGroupClassifyBeans.size() > 0) {
                            chatGroupClassifyBeans.get(0).setSelected(true);
                        }
                        setClassifyData(chatGroupClassifyBeans);
                    }
                });
    }

    /**
     * On success the new group's chat opens and this screen finishes, so back does not return to
     * the form.
     */
    private void requestCreateChatGroup(CreateChatGroupBean createChatGroupBean) {
        RepositoryManager.getInstance(IMRepository.class)
                .createChatGroup(createChatGroupBean)
                .subscribe(new BaseHandleProgressSubscriber<ChatGroupBean>(CreateChatGroupActivity.this, this) {
                    @Override
                    protected void onSuccess(ChatGroupBean chatGroupBean) {
                        ChatActivity.startGroupChat(CreateChatGroupActivity.this, chatGroupBean.getId());
                        finish();
                    }
                });
    }
}
