/*
 * Shows the details of one goods task and lets the user act on it. initData loads the task by id,
 * then either opens a web page and closes (order status above 1 other than 10) or fills the screen
 * through setupData: banner, text rows, step strip and a child fragment of other tasks.
 * refreshStatus then wires the two bottom buttons from the user's order state, collect flag and
 * remaining places; their handlers call the repositories and on success re-render, reload or
 * restart. The loaded bean is kept as the title view's tag and the poster's user id as the chat
 * view's tag, and the share and chat handlers read them back later.
 */
package com.dradetix.android.ui.activity.task;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.entity.certification.ThirdCertificationBean;
import com.dradetix.android.entity.request.TaskOrderIdRequest;
import com.dradetix.android.entity.request.TaskWriteOrderNumberRequest;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.social.ImageBean;
import com.dradetix.android.entity.task.TaskDetailsForGoodsBean;
import com.dradetix.android.entity.task.TaskHallBean;
import com.dradetix.android.entity.task.TaskImgBean;
import com.dradetix.android.entity.task.TaskListBean;
import com.dradetix.android.entity.task.TaskStatusBean;
import com.dradetix.android.entity.task.TaskTypeBean;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.android.ui.activity.TaskVideoActivity;
import com.dradetix.android.ui.activity.WebActivity;
import com.dradetix.android.ui.activity.certification.CertificationListActivity;
import com.dradetix.android.ui.activity.chat.ChatActivity;
import com.dradetix.android.ui.activity.common.ImagePreviewActivity;
import com.dradetix.android.ui.activity.report.ReportMenuActivity;
import com.dradetix.android.ui.adapter.banner.WithIconBannerAdapter;
import com.dradetix.android.ui.dialog.ConfirmDialog;
import com.dradetix.android.ui.dialog.InputOrderNumberDialog;
import com.dradetix.android.ui.dialog.share.ShareTaskDialog;
import com.dradetix.android.ui.fragment.task.TaskDetailsFragment;
import com.dradetix.android.utils.AppUtils;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.base.AppManager;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.utils.span.SpannableTextUtils;
import com.dradetix.baseproject.utils.span.TextClickableSpan;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * 任务详情页
 */
public class TaskDetailsActivity extends TitleBarActivity {

    /**
     * Tag used to find the other-task fragment, so a reload refreshes the existing fragment
     * instead of adding a second one on top.
     */
    private static final String FRAGMENT_TAG_FOR_OTHER_TASK = "fra_other_task";


    @BindView(R.id.appbar_layout)
    AppBarLayout mAppbarLayout;
    @BindView(R.id.banner)
    Banner<TaskImgBean, WithIconBannerAdapter<TaskImgBean>> mBanner;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_link)
    TextView mTvLink;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_reward)
    TextView mTvReward;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_dec)
    TextView mTvDec;
    @BindView(R.id.tv_step_text)
    TextView mTvStepText;
    @BindView(R.id.fl_step_container)
    FrameLayout mFlStepContainer;
    @BindView(R.id.ll_step_container)
    LinearLayout mLlStepContainer;
    @BindView(R.id.tv_chat)
    TextView tvChat;
    @BindView(R.id.tv_action1)
    TextView mTvAction1;
    @BindView(R.id.tv_action2)
    TextView mTvAction2;

    /**
     * The Activity argument is not used; the intent is built from the application object in the
     * overload below.
     */
    public static void start(Activity context, String taskGoodsId) {
        start(taskGoodsId);
    }

    public static void start(String taskGoodsId) {
        final Intent intent = new Intent(AppManager.getAppManager().getApplication(), TaskDetailsActivity.class);
        // Stored under "id", which getTaskGoodsId falls back to when the intent carries no data
        // URI.
        intent.putExtra("id", taskGoodsId);
        DradetixUtils.startActivity(intent);
    }

    /**
     * A data URI takes precedence: its taskId query parameter is returned as is, so a URI without
     * that parameter yields null rather than the "id" extra. Only when reading the parameter
     * throws, for example on a non-hierarchical URI, is the error logged and the extra used.
     */
    final String getTaskGoodsId(){
        if (getIntent().getData() != null) {
            final Uri data = getIntent().getData();
            if (data != null) {
                try {
                    return data.getQueryParameter("taskId");
                } catch (Exception e) {
                    Timber.e(e);
                }
            }
        }
        return getIntent().getStringExtra("id");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent first is what makes getTaskGoodsId, called inside initData, read
        // the new task id instead of the old one.
        setIntent(intent);
        initData();
    }

    @Override
    public String setCenterTitle() {
        return "任务详情";
    }

    @Override
    public int setRightImg() {
        return R.mipmap.ic_report;
    }

    @Override
    public int setRightLeftImg() {
        return R.mipmap.ic_share;
    }

    /**
     * Expands the app bar again by resetting its offset to 0, so freshly loaded data is shown from
     * the top. Nothing happens unless the layout's behavior is an AppBarLayout.Behavior.
     */
    private void toTop() {
        final CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mAppbarLayout.getLayoutParams();
        final CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            final int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
            if (topAndBottomOffset != 0) {
                appBarLayoutBehavior.setTopAndBottomOffset(0);
            }
        }
    }


    @Override
    public void setRightLeftClick() {
        super.setRightLeftClick();
        // The bean is only set by setupData, so a tap before the details have loaded does nothing.
        final TaskDetailsForGoodsBean taskDetailsForGoodsBean = (TaskDetailsForGoodsBean) mTvTitle.getTag();
        if (taskDetailsForGoodsBean == null) {
            return;
        }
        HttpRepository.getTaskRepository().getTaskPlatformTypeInfo()
                .subscribe(new BaseHandleProgressSubscriber<TaskHallBean>(this, this) {
                    @Override
                    protected void onSuccess(TaskHallBean taskHallBean) {
                        // Resolves the task type's display name from the platform type list. It
                        // stays null when type_data is absent, the task has no type, or no id
                        // matches.
                        String typeName = null;
                        if (taskHallBean.getType_data() != null) {
                            for (TaskTypeBean taskTypeBean : taskHallBean.getType_data()) {
                                if (!TextUtils.isEmpty(taskDetailsForGoodsBean.getTask_type())
                                        && taskDetailsForGoodsBean.getTask_type().equals(taskTypeBean.getId())) {
                                    typeName = taskTypeBean.getName();
                                    break;
                                }
                            }
                        }
                        final TaskListBean taskListBean = new TaskListBean(taskDetailsForGoodsBean);
                        taskListBean.setType_name(typeName);
                        new ShareTaskDialog(TaskDetailsActivity.this, taskListBean).showDialog();
                    }
                });
    }

    @Override
    public void setRightClick() {
        super.setRightClick();
        // Opens the report menu with the fixed argument 4.
        ReportMenuActivity.start(this,4);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_details;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    protected void initView() {
        // Calls finish when the user is not logged in.
        if (!AppUtils.hasLogin(true)) {
            finish();
        }
    }

    @Override
    protected void initData() {

        HttpRepository.getTaskRepository().getTaskDetailsForGoods(getTaskGoodsId())
                .subscribe(new BaseHandleProgressSubscriber<TaskDetailsForGoodsBean>(this,this) {
                    @Override
                    protected void onSuccess(TaskDetailsForGoodsBean taskDetailsForGoodsBean) {
                        // Order status decides the screen. For example "5" opens web page 1003
                        // with the receiving id and closes this screen, while "1" or "10" stays
                        // and renders. A value that is not a number closes the screen with an
                        // error toast. Missing user data or an empty status renders normally.
                        if (taskDetailsForGoodsBean.getUser_data() != null && !TextUtils.isEmpty(taskDetailsForGoodsBean.getUser_data().getOrder_status())){
                            try {
                                int orderStatus = Integer.parseInt(taskDetailsForGoodsBean.getUser_data().getOrder_status());
                                if (orderStatus > 1 && orderStatus != 10){
                                    WebActivity.start(1003, new String[]{taskDetailsForGoodsBean.getUser_data().getReceiving_id()});
                                    finish();
                                } else {
                                    setupData(taskDetailsForGoodsBean);
                                    toTop();
                                }

                            } catch (NumberFormatException e) {
                                finish();
                                DradetixUtils.toast("订单状态异常");
                            }
                        } else {
                            setupData(taskDetailsForGoodsBean);
                            toTop();
                        }

                    }
                });
    }



    private void setupData(TaskDetailsForGoodsBean taskDetailsForGoodsBean) {
        // Later read back by the share button, so it must be set before anything else can fail.
        mTvTitle.setTag(taskDetailsForGoodsBean);
        // Poster's user id for the chat button; null when there is no user data, which
        // onViewClicked treats as nothing to do.
        tvChat.setTag(taskDetailsForGoodsBean.getUser_data() != null
                ? taskDetailsForGoodsBean.getUser_data().getP_user_id() : null);
        // First load adds the fragment; later loads, such as after cancelling or onNewIntent, pass
        // the new list to the existing one.
        final Fragment fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_FOR_OTHER_TASK);
        if (fragment == null){
            final Fragment fraTaskDetails = TaskDetailsFragment.newInstance((ArrayList) taskDetailsForGoodsBean.getOther_task());
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_fragment_container, fraTaskDetails, FRAGMENT_TAG_FOR_OTHER_TASK)
                    .commitAllowingStateLoss();
        }else {
            ((TaskDetailsFragment)fragment).refreshTaskList((ArrayList) taskDetailsForGoodsBean.getOther_task());
        }
        // A video is put in front of the images as a TaskImgBean flagged as video, so it becomes
        // the first banner page. This changes the bean's own image list.
        if (!TextUtils.isEmpty(taskDetailsForGoodsBean.getVideo())){
            taskDetailsForGoodsBean.getImg().add(0,new TaskImgBean("video",taskDetailsForGoodsBean.getVideo(),true));
        }
        mBanner.setAdapter(new WithIconBannerAdapter<TaskImgBean>(taskDetailsForGoodsBean.getImg()));
        // Video pages open the player with the video URL; other pages open the image preview with
        // just that one image, passing the banner view along.
        mBanner.setOnBannerListener((obj, position) -> {
            TaskImgBean taskImgBean = obj;
            if (taskImgBean.isVideo()){
                TaskVideoActivity.start(this,taskImgBean.getImg());
            }else {
                ImagePreviewActivity.start(this, mBanner , new String[]{taskImgBean.getImg()});
            }
        });
        mTvTitle.setText(taskDetailsForGoodsBean.getTitle());
        // Only the link part of "链接：…" is coloured black and made clickable, and a tap hands the
        // link to startOutWebActivity.
        final String linkPrefixValue = taskDetailsForGoodsBean.getLink();
        final String linkText = String.format(Locale.getDefault(), "链接：%s", linkPrefixValue);
        mTvLink.setText(SpannableTextUtils.getColorfulString(linkText
                , linkPrefixValue
                , Color.BLACK
                , new TextClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        super.onClick(widget);
                        DradetixUtils.startOutWebActivity(taskDetailsForGoodsBean.getLink());
                    }
                }));
        // Prefixes the yen sign, and only the amount after the label is coloured red.
        final String priceValue = "\u00a5" + taskDetailsForGoodsBean.getGood_price();
        final String priceText = String.format(Locale.getDefault(), "商品价格：%s", priceValue);
        mTvPrice.setText(SpannableTextUtils.getColorfulString(priceText
                , priceValue
                , Color.parseColor("#F85643")));

        final String rewardValue = "\u00a5" + taskDetailsForGoodsBean.getUser_award_number();
        final String rewardText = String.format(Locale.getDefault(), "奖      励：%s", rewardValue);
        mTvReward.setText(SpannableTextUtils.getColorfulString(rewardText
                , rewardValue
                , Color.parseColor("#F85643")));
        // Remaining places over total, for example 3 left of 10 gives "3/10". Only this part is
        // coloured.
        final String numValue = String.format(Locale.getDefault(),"%d/%d", taskDetailsForGoodsBean.getRealRemainNumber(), taskDetailsForGoodsBean.getNumber());
        final String numText =  String.format(Locale.getDefault(), "人      数：%s", numValue);
        mTvNum.setText(SpannableTextUtils.getColorfulString(numText, numValue,Color.BLACK));
        final String decValue = taskDetailsForGoodsBean.getDescription();
        final String decText = String.format(Locale.getDefault(), "任务内容：%s", decValue);
        mTvDec.setText(SpannableTextUtils.getColorfulString(decText,decValue,Color.BLACK));

        // Clearing first keeps a reload from appending a second set of steps.
        mLlStepContainer.removeAllViews();
        for (int i = 0; i < taskDetailsForGoodsBean.getStep().size(); i++) {
            final View root = LayoutInflater.from(TaskDetailsActivity.this).inflate(R.layout.view_task_step_item,null);
            // Zero width with weight 1 gives every step an equal share of the row.
            final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.weight = 1;
            root.setLayoutParams(layoutParams);
            int gravity;
            // The first step is left-aligned, the last is end-aligned and middle ones centred.
            // With three steps that is start, centre and end. With a single step, i is 0, so it
            // stays at the start.
            if (i == 0)
                gravity = Gravity.CENTER_VERTICAL;
            else if (i == taskDetailsForGoodsBean.getStep().size() - 1)
                gravity = Gravity.END | Gravity.CENTER_VERTICAL;
            else
                gravity = Gravity.CENTER;
            ((LinearLayout)root).setGravity(gravity);
            final ImageView iv = root.findViewById(R.id.iv);
            ImageLoader.loadCircleImage(iv,taskDetailsForGoodsBean.getStep().get(i).getImage());
            final TextView tv = root.findViewById(R.id.tv);
            tv.setText(taskDetailsForGoodsBean.getStep().get(i).getName());
            mLlStepContainer.addView(root);
        }

        // With no steps, both the heading and the strip are hidden instead of leaving an empty
        // row.
        if (taskDetailsForGoodsBean.getStep().size() <= 0){
            mTvStepText.setVisibility(View.GONE);
            mFlStepContainer.setVisibility(View.GONE);
        } else {
            mTvStepText.setVisibility(View.VISIBLE);
            mFlStepContainer.setVisibility(View.VISIBLE);
        }

        refreshStatus(taskDetailsForGoodsBean);
    }

    /**
     * Current user's order state for the shown task. The click lambdas read this field when
     * tapped, not when created, so they see whatever refreshStatus last stored.
     */
    private TaskStatusBean mStatus;

    /**
     * Two modes: if the user has taken the order, the buttons manage that order; otherwise they
     * offer collect and claim. It is called again after a collect toggle so the labels and
     * captured state match the server.
     */
    final void refreshStatus(TaskDetailsForGoodsBean taskDetailsForGoodsBean){
        mStatus = taskDetailsForGoodsBean.getUser_data();
        if (mStatus != null && mStatus.hasTakenOrder()){
            mTvAction2.setSelected(true);
            mTvAction2.setClickable(true);
            // Status "1" offers cancel plus order-number entry, and "10" offers only cancel. Any
            // other status hides both buttons and drops their listeners.
            if ("1".equals(mStatus.getOrder_status())){
                mTvAction1.setVisibility(View.VISIBLE);
                mTvAction2.setVisibility(View.VISIBLE);
                mTvAction1.setText(getString(R.string.text_cancel_order));
                mTvAction2.setText(getString(R.string.text_order_no));
                mTvAction1.setOnClickListener(v -> showCancelOrderDialog(mStatus.getReceiving_id()));
                mTvAction2.setOnClickListener(v -> showInputOrderNumberDialog(mStatus.getReceiving_id()));
            }else if ("10".equals(mStatus.getOrder_status())){
                mTvAction1.setVisibility(View.VISIBLE);
                mTvAction2.setVisibility(View.GONE);
                mTvAction1.setText(getString(R.string.text_cancel_order));
                mTvAction1.setOnClickListener(v -> showCancelOrderDialog(mStatus.getReceiving_id()));
            }else {
                mTvAction1.setVisibility(View.GONE);
                mTvAction2.setVisibility(View.GONE);
                mTvAction1.setOnClickListener(null);
                mTvAction2.setOnClickListener(null);
            }
        }else {
            // An empty status object is written back into the bean so the collect handler can
            // later call setHasCollect on its user data.
            if (mStatus == null){
                mStatus = new TaskStatusBean();
                taskDetailsForGoodsBean.setUser_data(mStatus);
            }
            // The collect flag is captured at render time. A tap sends the opposite value; on
            // success it flips the bean's flag and re-renders, which rebinds the listener with the
            // new value.
            final boolean hasCollect = mStatus.hasCollect();
            mTvAction2.setVisibility(View.VISIBLE);
            mTvAction1.setText(hasCollect ? "取消收藏" : "收藏");
            mTvAction2.setText("领取");
            mTvAction1.setOnClickListener(view -> {
                HttpRepository.getTaskRepository().handleTaskCollect(getTaskGoodsId(),!hasCollect)
                        .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(this,this) {
                            @Override
                            protected void onSuccess(BaseResponse baseResponse) {
                                taskDetailsForGoodsBean.getUser_data().setHasCollect(!hasCollect);
                                refreshStatus(taskDetailsForGoodsBean);
                            }
                        });
            });
            mTvAction2.setOnClickListener(view -> {
                // Claiming first checks third-party certification. It is blocked only when an
                // entry whose id equals the task's platform type is not authenticated. An empty
                // list or no matching entry lets the claim proceed to web page 1000 with the task
                // id.
                HttpRepository.getCertificationRepository().getThirdCertificationList()
                        .subscribe(new BaseHandleProgressSubscriber<List<ThirdCertificationBean>>(this,this) {
                            @Override
                            protected void onSuccess(List<ThirdCertificationBean> thirdCertificationBeans) {
                                boolean isFinishAuth = true;
                                for (ThirdCertificationBean certificationBean : thirdCertificationBeans) {
                                    if (!certificationBean.isAuth() && taskDetailsForGoodsBean.getPlatform_type().equals(certificationBean.getId())){
                                        isFinishAuth = false;
                                        break;
                                    }
                                }


                                if (isFinishAuth) {
                                    WebActivity.start(TaskDetailsActivity.this,1000, new String[]{taskDetailsForGoodsBean.getId()});
                                }else {
                                    // The confirm action opens the certification list.
                                    ConfirmDialog dialog = new ConfirmDialog(TaskDetailsActivity.this, "请先进行认证",
                                            () -> DradetixUtils.startActivity(CertificationListActivity.class));
                                    dialog.setConfirmText("去认证");
                                    dialog.showDialog();
                                }
                            }
                        });
            });
            // Claim is selected and clickable only while places remain; at 0 remaining it is
            // neither.
            mTvAction2.setSelected(taskDetailsForGoodsBean.getRealRemainNumber() > 0);
            mTvAction2.setClickable(taskDetailsForGoodsBean.getRealRemainNumber() > 0);
        }
    }

    /**
     * After a number is entered it is sent with the receiving id. On success the server's message
     * is shown, the details screen is started again for the same task, and this one is closed.
     */
    private void showInputOrderNumberDialog(String id) {
        //录入订单号
        InputOrderNumberDialog dialog = new InputOrderNumberDialog(this, getString(R.string.text_please_input_order_no)
                , (orderNo) -> {
            HttpRepository.getTaskRepository().writeTaskOrderNumber(new TaskWriteOrderNumberRequest(id,orderNo))
                    .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(this,this) {
                        @Override
                        protected void onSuccess(BaseResponse baseResponse) {
                            DradetixUtils.toast(baseResponse.getMessage());
                            TaskDetailsActivity.start(getTaskGoodsId());
                            finish();
                        }
                    });
        });
        dialog.showDialog();
    }

    /**
     * After confirming, the order is cancelled by receiving id. On success the server's message is
     * shown and initData reloads, which re-renders the buttons from the new status.
     */
    private void showCancelOrderDialog(String id) {
        //取消订单
        ConfirmDialog cancelOrderDialog = new ConfirmDialog(this, getString(R.string.text_sure_confirm_cancel_order)
                , () -> {
            HttpRepository.getTaskRepository().cancelTask(new TaskOrderIdRequest(id))
                    .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(this,this) {
                        @Override
                        protected void onSuccess(BaseResponse baseResponse) {
                            DradetixUtils.toast(baseResponse.getMessage());
                            initData();
                        }
                    });
        });
        cancelOrderDialog.showDialog();
    }


    @OnClick(R.id.tv_chat)
    public void onViewClicked() {
        // The tag holds the poster's user id set in setupData; with none there is no chat target.
        final String tag = (String) tvChat.getTag();
        if (TextUtils.isEmpty(tag))
            return;
        final long userId = Long.parseLong(tag);
        // Chatting with oneself is refused by comparing with the logged-in user's id.
        if (AppUtils.getCurrentUser().getUser_id() == userId) {
            DradetixUtils.toast("不能和自己聊天");
            return;
        }
        ChatActivity.startSingleChat(TaskDetailsActivity.this, userId);
    }



}
