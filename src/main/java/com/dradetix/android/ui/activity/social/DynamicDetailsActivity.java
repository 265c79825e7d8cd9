/*
 * Shows one feed item (a DynamicListBean) with its author, a swipeable image banner, rich-text
 * content and a forward view, and hosts a comment fragment below it. The item arrives as a
 * serialized intent extra. initView renders that copy at once and adds the comment fragment.
 * initData then loads the item and its author's user info from the server, and refreshDynamicData
 * updates the author, the counts and the like/collect state. The field dynamicData is the shared
 * state that the click handlers, the banner listener and the refresh methods read. It is replaced
 * when the load succeeds.
 */
package com.dradetix.android.ui.activity.social;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.account.UserInfoBean;
import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.entity.social.ForwardData;
import com.dradetix.android.entity.social.ImageBean;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.android.http.repository.UserRepository;
import com.dradetix.android.ui.activity.common.ImagePreviewActivity;
import com.dradetix.android.ui.activity.user.PersonalCenterActivity;
import com.dradetix.android.ui.adapter.banner.DynamicBannerAdapter;
import com.dradetix.android.ui.dialog.SendGiftDialog;
import com.dradetix.android.ui.dialog.share.ShareDynamicDialog;
import com.dradetix.android.ui.fragment.dynamic.DynamicCommentFragment;
import com.dradetix.android.ui.widget.view.DynamicForwardView;
import com.dradetix.android.ui.widget.view.IndicatorContainerView;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.base.AppManager;
import com.dradetix.baseproject.base.activity.BaseActivity;
import com.dradetix.baseproject.http.repository.RepositoryManager;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.widget.dialog.BottomActionDialog;
import com.dradetix.baseproject.widget.span.ClickSpanTextView;
import com.dradetix.richeditext.RichParserManager;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * 动态详情
 */
public class DynamicDetailsActivity extends BaseActivity implements DynamicBannerAdapter.OnImageActionListener {

    /**
     * Tag under which initView adds the comment fragment and getDynamicCommentFragment finds it
     * again, so both must use this same value.
     */
    private static final String FRAGMENT_TAG_COMMENT = "comment";

    @BindView(R.id.appbar_layout)
    AppBarLayout mAppbarLayout;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_follow_container)
    TextView mTvFollowContainer;
    @BindView(R.id.img_container)
    View mImgContainer;
    @BindView(R.id.banner)
    Banner<ImageBean, DynamicBannerAdapter> mBanner;
    @BindView(R.id.tv_content)
    ClickSpanTextView mTvContent;
    @BindView(R.id.tv_comment_count)
    TextView mTvCommentCount;
    @BindView(R.id.indicator)
    IndicatorContainerView mIndicator;
    @BindView(R.id.v_forward)
    DynamicForwardView mVForward;

    /**
     * Item on screen: first the intent copy, then the server copy from initData's success
     * callback.
     */
    private DynamicListBean dynamicData;

    /**
     * Entry point for forwarded content: converts it to a DynamicListBean and launches from the
     * top activity. A null argument opens nothing.
     */
    public static void start(ForwardData data) {
        if (data == null) {
            return;
        }

        DynamicListBean dynamicData = data.convertDynamicData();
        start(dynamicData);
    }

    public static void start(DynamicListBean dynamicData) {
        // Uses the activity on top of the app's stack as the launch context. If there is none, the
        // call does nothing.
        Activity activity = AppManager.getAppManager().getTopActivity();
        if (activity != null) {
            start(activity, dynamicData);
        }
    }

    /**
     * 打开当前页面
     */
    public static void start(Activity activity, DynamicListBean data) {
        // Items with a video open DynamicDetailsForVideoActivity instead. A null item still
        // launches this screen, with a null extra.
        if (data != null && data.getVideo() != null) {
            DynamicDetailsForVideoActivity.start(activity, data);
            return;
        }

        Intent i = new Intent(activity, DynamicDetailsActivity.class);
        // Key "data" must match the one read back in getCurrentDynamic.
        i.putExtra("data", data);
        activity.startActivity(i);
    }

    private DynamicListBean getCurrentDynamic() {
        // Deserializes the extra on each call, so it returns the item as launched, not the copy
        // replaced by initData.
        return (DynamicListBean) getIntent().getSerializableExtra("data");
    }

    private DynamicCommentFragment getDynamicCommentFragment() {
        // Returns null if no fragment with this tag has been added yet; the add in initView is
        // committed through a transaction.
        return (DynamicCommentFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_COMMENT);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic_details;
    }

    @Override
    protected boolean isUseRxPermission() {
        return true;
    }

    @Override
    protected void initView() {
        mBanner.setIntercept(false);

        // Must run before setupDynamicData and DynamicCommentFragment.newInstance, because both
        // read this field.
        this.dynamicData = getCurrentDynamic();
        setupDynamicData();

        DynamicCommentFragment commentFragment = DynamicCommentFragment.newInstance(dynamicData);
        // commitAllowingStateLoss lets the add go through even if the activity's state was already
        // saved, instead of throwing.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_fragment_container, commentFragment, FRAGMENT_TAG_COMMENT)
                .commitAllowingStateLoss();
    }

    @Override
    protected void initData() {
        // Loads the item by id, then chains a second request for its author by user_id and
        // attaches the result. onSuccess receives the item only after both requests have returned.
        HttpRepository.getSocialRepository()
                .getDynamicDetails(dynamicData.getId())
                .flatMap(dynamicListBean -> {
                    return HttpRepository.getUserRepository()
                            .getSpecifiedUserInfo(dynamicListBean.getUser_id())
                            .map(userInfoBean -> {
                                dynamicListBean.setUser(userInfoBean);
                                return dynamicListBean;
                            });
                })
                .subscribe(new BaseHandleProgressSubscriber<DynamicListBean>(this, this) {
                    @Override
                    protected void onSuccess(DynamicListBean data) {
                        dynamicData = data;

                        // Refreshes only the user, the counts and the selected states. Images,
                        // content and the forward view keep what was rendered from the intent
                        // copy.
                        refreshDynamicData();
                    }
                });
    }

    private void setupUserInfo() {
        // Avatar and name are left unchanged when the item has no user attached.
        if (dynamicData.getUser() != null) {
            UserInfoBean userData = dynamicData.getUser();
            ImageLoader.loadCircleImage(mIvAvatar, userData.getAvatar());
            mTvName.setText(userData.getName());
        }
    }

    private void setupDynamicData() {
        setupUserInfo();

        //初始化图片
        final int screenWidth = DradetixUtils.getScreenWidth(this);
        // The image area shows only for a non-null, non-empty list, and the banner starts at the
        // first image's display height for the full screen width. A null or empty list hides the
        // whole area.
        if (dynamicData.getImages() != null && dynamicData.getImages().size() > 0) {
            mImgContainer.setVisibility(View.VISIBLE);
            ImageBean firstImage = dynamicData.getImages().get(0);
            mBanner.getLayoutParams().height = firstImage.getDisplayHeight(screenWidth);
        } else {
            mImgContainer.setVisibility(View.GONE);
        }
        // Depends on the visibility set just above, so banner setup runs exactly when images
        // exist.
        if (mImgContainer.getVisibility() == View.VISIBLE) {
            //初始化Banner
            DynamicBannerAdapter imageAdapter = new DynamicBannerAdapter(dynamicData.getImages());
            imageAdapter.setOnImageActionListener(this);
            mBanner.setAdapter(imageAdapter);

            //滑动图片时刷新指示器
            mIndicator.setupData(dynamicData.getImages().size());
            // The indicator is shown only for two or more images. It is sized to the image count
            // so onPageSelected can mark the current page.
            mIndicator.setVisibility(dynamicData.getImages().size() > 1 ? View.VISIBLE : View.GONE);
            mBanner.addOnPageChangeListener(new OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // On each page change the banner animates to the selected image's height at
                    // screen width; for example, moving from a tall image to a short one shrinks
                    // it over 200 ms.
                    mIndicator.onPageSelected(position);
                    //banner尺寸根据图片大小动态调整
                    int bannerHeight = dynamicData.getImages().get(position).getDisplayHeight(screenWidth);
                    animLayoutChange(mBanner, bannerHeight);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }

        //解析动态内容
        mTvContent.setText(RichParserManager.getManager().parseStr2Spannable(this, dynamicData.getFeed_content()));

        //视频和动态转发
        mVForward.setupData(dynamicData);
    }

    private void refreshDynamicData() {
        setupUserInfo();

        // The header uses the integer comment count in a format string, while the bottom bar
        // labels below take the string forms from the getters.
        mTvCommentCount.setText(String.format(Locale.getDefault(), "共%d条评论", dynamicData.getFeedCommentCountInt()));
        setText(R.id.tv_like, dynamicData.getFeedLikeCount());
        setText(R.id.tv_comment, dynamicData.getFeedCommentCount());
        setText(R.id.tv_collect, dynamicData.getFeedCollectCount());
        // Selected state shows whether the current user has already liked or collected this item.
        findViewById(R.id.tv_like).setSelected(dynamicData.isHas_digg());
        findViewById(R.id.tv_collect).setSelected(dynamicData.hasCollect());
    }

    /**
     * Looks the view up by id on each call; used for bottom-bar labels that have no bound field.
     */
    private void setText(int tvId, String content) {
        TextView tv = findViewById(tvId);
        tv.setText(content);
    }

    /**
     * 刷新用户的评论
     */
    public void refreshDynamicComment() {
        // Copies the comment count from the fragment's item into dynamicData and updates only the
        // header text, not the tv_comment label.
        DynamicListBean currentDynamic = getDynamicCommentFragment().getDynamicData();
        this.dynamicData.setFeed_comment_count(currentDynamic.getFeedCommentCountInt());

        mTvCommentCount.setText(String.format(Locale.getDefault(), "共%d条评论", dynamicData.getFeedCommentCountInt()));
    }

    @OnClick({R.id.iv_back,
            R.id.iv_avatar,
            R.id.tv_name,
            R.id.tv_follow_container,
            R.id.v_comment,
            R.id.fl_like,
            R.id.fl_comment,
            R.id.fl_collect,
            R.id.fl_rewad,
            R.id.iv_share})
    public void onClick(View view) {
        // One handler serves every bound click id; avatar and name share a branch, and so do
        // v_comment and fl_comment.
        int i = view.getId();
        if (i == R.id.iv_avatar || i == R.id.tv_name) {
            if (dynamicData != null) {
                PersonalCenterActivity.start(this, dynamicData.getUser());
            }

        } else if (i == R.id.iv_back) {
            onBackPressed();

        } else if (i == R.id.tv_follow_container) {
            // Follow runs only when an author is attached. The follow view is passed in so the
            // repository call can update it.
            if (dynamicData != null && dynamicData.getUser() != null) {
                RepositoryManager.getInstance(UserRepository.class)
                        .handleUserFollow(dynamicData.getUser(), this, mTvFollowContainer);
            }

        } else if (i == R.id.fl_like) {
            //点赞
            TextView tv = findViewById(R.id.tv_like);
            // Passes the label view and the current item to handleDynamicLike. The collect branch
            // below works the same way with handleDynamicCollect.
            HttpRepository.getSocialRepository()
                    .handleDynamicLike(tv, dynamicData, this);

        } else if (i == R.id.fl_collect) {
            //收藏
            TextView tv = findViewById(R.id.tv_collect);
            HttpRepository.getSocialRepository()
                    .handleDynamicCollect(tv, dynamicData, this);

        } else if (i == R.id.v_comment || i == R.id.fl_comment) {
            //评论
            getDynamicCommentFragment().commentDynamic();

        } else if (i == R.id.fl_rewad) {
            //打赏
            if (AppUtils.getCurrentUserId() == dynamicData.getUser_id().longValue()) {
                // Reached when the author's id equals the current user's id, so a gift cannot be
                // sent to one's own item.
                DradetixUtils.toast("不能赠送给自己");
                return;
            }

            // The gift dialog takes the author id as a string, built by concatenating it with an
            // empty string.
            SendGiftDialog giftDialog = new SendGiftDialog(this, dynamicData.getUser_id() + "", false);
            giftDialog.showDialog();

        } else if (i == R.id.iv_share) {
            //分享
            new ShareDynamicDialog(this, getCurrentDynamic()).showDialog();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Banner高度根据图片尺寸动态调整
     */
    private void animLayoutChange(View targetView, int targetHeight) {
        // Starts from the height now in the layout params. An equal target skips the animation and
        // leaves the banner enabled.
        int currentHeight = targetView.getLayoutParams().height;
        if (currentHeight == targetHeight) {
            return;
        }

        // Touch is disabled while the height changes. It is turned back on in the update listener
        // when the animated value reaches the target.
        mBanner.setEnabled(false);
        // Animates a float between the two heights over 200 ms. For example, 900 to 600 passes
        // through values such as 750, and each value is truncated to int, written into the params
        // and followed by requestLayout.
        ValueAnimator animator = ValueAnimator.ofFloat(currentHeight, targetHeight);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                Timber.d("banner-height:%d", (int) value);
                mBanner.getLayoutParams().height = (int) value;
                mBanner.requestLayout();
                if (value == targetHeight) {
                    mBanner.setEnabled(true);
                }
            }
        });
        animator.start();
    }

    @Override
    public void previewImage(View targetView, int position, String imageUrl) {
        // Uses the large-image URLs of the launch intent's item and opens at the tapped position.
        // The imageUrl argument is not used here.
        String[] data = getCurrentDynamic().getBigImages();
        ImagePreviewActivity.start(this, targetView, data, position);
    }

    @Override
    public void downloadImage(int position, String imageUrl) {
        // Offers one save action. Choosing it asks for write-storage permission, downloads the
        // image, copies it to the gallery on an io thread and reports the result on the main
        // thread.
        BottomActionDialog<String> dialog = new BottomActionDialog<>(this);
        dialog.setupData(Collections.singletonList("保存到本地"), (BottomActionDialog.OnItemSelectListener<String>) (position1, s) -> {
            mRxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new BaseHandleSubscriber<Boolean>(this) {
                        @Override
                        protected void onSuccess(Boolean granted) {
                            if (granted) {
                                ImageLoader.downloadImage(DynamicDetailsActivity.this, imageUrl)
                                        .observeOn(Schedulers.io())
                                        .map(file -> {
                                            File targetFile = DradetixUtils.saveImageToGallery(DynamicDetailsActivity.this, file);
                                            //返回保存结果文件路径
                                            if (targetFile != null) {
                                                return targetFile.getAbsolutePath();
                                            }
                                            return "";
                                        })
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new BaseHandleProgressSubscriber<String>(DynamicDetailsActivity.this, DynamicDetailsActivity.this) {
                                            @Override
                                            protected void onSuccess(String path) {
                                                DradetixUtils.toast(TextUtils.isEmpty(path) ? "下载失败" : "存储路径:" + path);
                                            }
                                        });
                            } else {
                                // Shown when permission is denied; nothing is downloaded.
                                DradetixUtils.toast("请打开存储权限");
                            }
                        }
                    });
        });
        dialog.showDialog();
    }
}
