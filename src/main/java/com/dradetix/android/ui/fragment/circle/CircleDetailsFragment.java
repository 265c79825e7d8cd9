/*
 * Shows one circle's home page: a header filled from the CircleInfo passed in the arguments, and a
 * paged list of that circle's posts loaded through the ListFragment delegate. requestNetData
 * fetches one page and hands it to onNetResponseSuccess, and the multi-type adapter renders the
 * shared mListData with a text delegate and a media delegate; tapping a row opens that post's
 * details. The publish button checks the viewer's joined record, audit state, role and disabled
 * flag before opening the post editor, and otherwise shows a toast saying why posting is refused.
 */
package com.dradetix.android.ui.fragment.circle;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.circle.CircleInfo;
import com.dradetix.android.entity.circle.CircleJoinedBean;
import com.dradetix.android.entity.circle.CirclePostListBean;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.android.ui.activity.circle.CircleDetailsActivity;
import com.dradetix.android.ui.activity.circle.CirclePostDetailsActivity;
import com.dradetix.android.ui.activity.markdown.PublishPostActivity;
import com.dradetix.android.ui.adapter.circle.CirclePostListItemForMedia;
import com.dradetix.android.ui.adapter.circle.CirclePostListItemForText;
import com.dradetix.android.ui.widget.view.ExpandableTextView;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.baseproject.base.fragment.ListFragment;
import com.dradetix.baseproject.delegate.ListDelegate;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * 圈子首页
 */
public class CircleDetailsFragment extends ListFragment<CirclePostListBean> {

    @BindView(R.id.tv_dynamic_count)
    TextView mTvCirclePostCount; // 帖子数量
    @BindView(R.id.tv_type)
    TextView mTvCirclePostOrder; // 帖子排序
    @BindView(R.id.tv_circle_subscrib)
    CheckBox mTvCircleSubscrib; // 订阅/退出圈子
    @BindView(R.id.iv_circle_head)
    ImageView mIvCircleHead; // 圈子头像
    @BindView(R.id.tv_circle_name)
    TextView mTvCircleName; // 圈子名称
    @BindView(R.id.tv_circle_title)
    TextView mTvCircleTitle; // 圈子名称
    @BindView(R.id.tv_circle_member)
    TextView mTvCircleMember; // 圈子用户数量
    @BindView(R.id.tv_circle_dec)
    TextView mTvCircleDec; // 圈子地址
    @BindView(R.id.tv_circle_owner)
    TextView mTvOwnerName; // 圈子拥有者
    @BindView(R.id.tv_introduce_content)
    ExpandableTextView mTvCircleIntroduce; // 圈子简介

    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.iv_setting)
    ImageView mIvSetting;
    /**
     * Hidden only when the current user is the circle's founder; setCircleData sets this, and if
     * the founder is null the layout's visibility stays.
     */
    @BindView(R.id.tv_circle_tag)
    TextView mTvCircleFounder; // 是否是圈子的创建者，如果是该标签不显示

    /**
     * Stores the id and the serializable CircleInfo in the arguments so they survive fragment
     * re-creation; getCircleId and getCircleInfo read them back, so both need the arguments set by
     * this factory or getArguments() would be null.
     */
    public static CircleDetailsFragment newInstance(long circleId, CircleInfo info) {
        CircleDetailsFragment fragment = new CircleDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("circleId", circleId);
        bundle.putSerializable("info", info);
        fragment.setArguments(bundle);
        return fragment;
    }

    private long getCircleId() {
        return getArguments().getLong("circleId");
    }

    private CircleInfo getCircleInfo() {
        return (CircleInfo) getArguments().getSerializable("info");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_circle_details;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Runs after super.initView so the header fields are expected to be set before
        // setCircleData writes to them; the post list loads separately through the delegate.
        setCircleData(getCircleInfo());

    }

    @Override
    protected ListDelegate<CirclePostListBean> getListDelegate() {
        return new ListDelegate<CirclePostListBean>() {

            @Override
            public void requestNetData(boolean isRefresh) {

                // Offset is derived from the page, so page 1 maps to offset 0 and page 3 with a
                // page size of 20 maps to 40; the page size is passed before the offset, and the
                // sort key is sent as the literal string shown.
                HttpRepository.getCircleRepository().getPostListFromCircle(getCircleId(),
                        getPageSize(),
                        (getPage() - 1) * getPageSize(),
                        "latest_post")
                        .subscribe(new BaseHandleSubscriber<List<CirclePostListBean>>(mDisposable) {
                            @Override
                            protected void onSuccess(List<CirclePostListBean> data) {
                                onNetResponseSuccess(data, isRefresh);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The base subscriber handles the error first, then the list is
                                // told so its refresh or load-more state can end.
                                super.onError(e);
                                onNetResponseError(e, isRefresh);
                            }
                        });
            }

            @Override
            public RecyclerView.Adapter getAdapter() {

                // The adapter wraps mListData itself, so whatever the base class adds to that list
                // is what the text and media delegates render; each registered delegate decides
                // which posts it draws.
                MultiItemTypeAdapter multiItemTypeAdapter = new MultiItemTypeAdapter<>(mContext, mListData);

                CirclePostListItemForText textDelegate = new CirclePostListItemForText(mContext);
                CirclePostListItemForMedia mediaDelegate = new CirclePostListItemForMedia(mContext);

                multiItemTypeAdapter.addItemViewDelegate(textDelegate);
                multiItemTypeAdapter.addItemViewDelegate(mediaDelegate);

                multiItemTypeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Adapter positions include header rows, so the header count is subtracted
                        // to get the list index; with one header, position 3 opens
                        // mListData.get(2).
                        CirclePostDetailsActivity.start(
                                mListData.get(position - getHeaderCount()));
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Returning false leaves long presses unconsumed.
                        return false;
                    }
                });

                return multiItemTypeAdapter;
            }
        };
    }

    /**
     * Only back, publish and setting have a case in the switch; the other bound ids reach it and
     * match nothing.
     */
    @OnClick({R.id.iv_back, R.id.iv_serach, R.id.iv_share, R.id.iv_setting, R.id.iv_publish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                mActivity.onBackPressed();
                break;
            case R.id.iv_publish:
                // The checks run in order: not joined, rejected, under review, then role
                // permission; the first check guarantees a joined record exists before any later
                // getJoined() call, and the audit checks compare the enum's value field with the
                // bean's int.
                if (getCircleInfo().getJoined() == null) {
                    DradetixUtils.toast("需要先加入才可发帖");
                } else if (getCircleInfo().getJoined().getAudit() == CircleJoinedBean.AuditStatus.REJECTED.value) {
                    DradetixUtils.toast("你的加入申请被拒绝了");
                } else if (getCircleInfo().getJoined().getAudit() == CircleJoinedBean.AuditStatus.REVIEWING.value) {
                    DradetixUtils.toast("申请审核中");
                } else if (getCircleInfo().getPermissions().contains(getCircleInfo().getJoined().getRole())) {
                    // Within that branch the editor opens only when disabled equals NORMAL; any
                    // other value leaves the click without effect and without a toast.
                    if (getCircleInfo().getJoined().getDisabled() == CircleJoinedBean.DisableStatus.NORMAL.value) {
                        PublishPostActivity.start(getCircleInfo());
                    }
                } else {
                    // Reached when the role is not in the permission list: a blacklist role gets
                    // its own message, otherwise the message depends on the list, e.g. role member
                    // with a list containing administrator shows the founder-and-admins text.
                    if ("blacklist".equals(getCircleInfo().getJoined().getRole())) {
                        DradetixUtils.toast("你被管理员加入到了黑名单");
                    } else if (getCircleInfo().getPermissions().contains("administrator")) {
                        DradetixUtils.toast("仅社主和管理员可以发帖");
                    } else {
                        DradetixUtils.toast("仅社主可以发帖");
                    }
                }
                break;
            case R.id.iv_setting:
                // The settings panel belongs to the host activity, so the click is forwarded only
                // when the host is a CircleDetailsActivity.
                if (mActivity instanceof CircleDetailsActivity) {
                    ((CircleDetailsActivity)mActivity).showCircleMoreInfo();
                }
                break;
        }
    }

    /**
     * Fills the header from one CircleInfo; the subscribe checkbox is shown only while the user
     * has no joined record, since a joined user has nothing to subscribe to.
     */
    private void setCircleData(CircleInfo info) {
        CircleJoinedBean joinedBean = info.getJoined();
        boolean hasJoined = false; // 当前用户是否已经加入了社区
        if (joinedBean != null) {
            hasJoined = true;
        }
        mTvCircleSubscrib.setVisibility(hasJoined ? View.GONE : View.VISIBLE);
        mTvCircleTitle.setText(info.getName());
        mTvCircleName.setText(info.getName());
        String location = info.getLocation();
        if (TextUtils.isEmpty(location)) {
            // An empty or null location is replaced by a random entry of the default location
            // array, so the shown value can differ each time the header is filled; an empty array
            // would make nextInt throw.
            String[] locations = mActivity.getResources().getStringArray(R.array.default_location_array);
            Random random = new Random();
            location = locations[random.nextInt(locations.length)];
        }

        // Each count and the location go through a format string resource with the default locale,
        // so digits follow the device locale.
        mTvCircleDec.setText(String.format(Locale.getDefault(), getString(R.string.circle_detail_location), location));
        mTvCircleMember.setText(String.format(Locale.getDefault(), getString(R.string.circle_detail_usercount), info.getUsers_count()));
        mTvCirclePostCount.setText(String.format(Locale.getDefault(), getString(R.string.circle_detail_postcount), info.getPosts_count()));
        if (info.getFounder() != null && info.getFounder().getUser() != null) {
            mTvOwnerName.setText(info.getFounder().getUser().getName());
        }
        mTvCircleIntroduce.setText(info.getSummary());

        // The founder tag compares the founder's user id with the current user's and hides itself
        // on a match.
        if (info.getFounder() != null) {
            mTvCircleFounder.setVisibility(info.getFounder().getUser_id() == AppUtils.getCurrentUserId() ? View.GONE : View.VISIBLE);
        }
    }
}
