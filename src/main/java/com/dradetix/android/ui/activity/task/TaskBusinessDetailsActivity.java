/*
 * Shows a merchant's own task in detail and lets the merchant change its order status. The task id
 * arrives as the "id" intent extra. initData fetches the task through getNetData, and setupData
 * fills the banner, text rows and step strip, stores the bean as mTvTitle's tag and then calls
 * refreshStatus. refreshStatus picks the action buttons from the order status. Each status action
 * is confirmed in a dialog and sent to the server, and on success getNetData runs again so the
 * whole screen is rebuilt from fresh data. The share button reads the stored tag, so it does
 * nothing until a load has succeeded.
 */
package com.dradetix.android.ui.activity.task;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.entity.request.BusinessTaskOrderIdRequest;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.social.ImageBean;
import com.dradetix.android.entity.task.TaskDetailsForGoodsBean;
import com.dradetix.android.entity.task.TaskHallBean;
import com.dradetix.android.entity.task.TaskImgBean;
import com.dradetix.android.entity.task.TaskListBean;
import com.dradetix.android.entity.task.TaskTypeBean;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.android.ui.activity.TaskVideoActivity;
import com.dradetix.android.ui.activity.common.ImagePreviewActivity;
import com.dradetix.android.ui.activity.task.shop.TaskBusinessOrderListActivity;
import com.dradetix.android.ui.activity.task.shop.UpdateTaskActivity;
import com.dradetix.android.ui.adapter.banner.WithIconBannerAdapter;
import com.dradetix.android.ui.dialog.ConfirmDialog;
import com.dradetix.android.ui.dialog.share.ShareTaskDialog;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.base.AppManager;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.utils.span.SpannableTextUtils;
import com.dradetix.baseproject.utils.span.TextClickableSpan;
import com.youth.banner.Banner;

import java.util.Locale;

/**
 * 商家端-任务详情页
 */
public class TaskBusinessDetailsActivity extends TitleBarActivity {

    /**
     * Holds the task's images, with the video placed first when the task has one; setupData sets a
     * new adapter on every load.
     */
    @BindView(R.id.banner)
    Banner<TaskImgBean, WithIconBannerAdapter<TaskImgBean>> mBanner;
    /**
     * Besides showing the title, this view's tag carries the last loaded task bean, which
     * setRightClick reads back when sharing.
     */
    @BindView(R.id.tv_title)
    TextView              mTvTitle;
    @BindView(R.id.tv_link)
    TextView              mTvLink;
    @BindView(R.id.tv_price)
    TextView              mTvPrice;
    @BindView(R.id.tv_reward)
    TextView              mTvReward;
    @BindView(R.id.tv_num)
    TextView              mTvNum;
    @BindView(R.id.tv_order_no)
    TextView              mTvOrderNo;
    @BindView(R.id.tv_dec)
    TextView              mTvDec;
    @BindView(R.id.ll_step_container)
    LinearLayout          mLlStepContainer;
    @BindView(R.id.line_step)
    View                  lineStep;
    @BindView(R.id.tv_step_text)
    TextView              mTvStepText;
    @BindView(R.id.fl_step_container)
    FrameLayout           mFlStepContainer;
    /**
     * Primary status action; refreshStatus sets its text, its visibility and its click handler on
     * every load.
     */
    @BindView(R.id.tv_action1)
    TextView              mTvAction1;
    /**
     * Secondary action, visible only for order status "4" when pay_status is "1".
     */
    @BindView(R.id.tv_action2)
    TextView              mTvAction2;
    /**
     * Repeats the real_count/number figure of mTvNum, without the label or colouring.
     */
    @BindView(R.id.tv_num2)
    TextView              tvNum2;

    /**
     * Starts the screen from whichever activity the app manager reports as top; if that is null,
     * the overload below does nothing.
     */
    public static void start(String id) {
        Activity currentActivity = AppManager.getAppManager().getTopActivity();
        start(currentActivity, id);
    }

    /**
     * Puts the task id under the "id" key, which getTaskGoodsId reads back; a null activity is
     * ignored instead of throwing.
     */
    public static void start(Activity activity, String id) {
        if (activity != null) {
            Intent intent = new Intent(activity, TaskBusinessDetailsActivity.class);
            intent.putExtra("id", id);
            activity.startActivity(intent);
        }
    }

    @Override
    public String setCenterTitle() {
        return "任务详情";
    }

    @Override
    public int setRightImg() {
        return R.mipmap.ic_share;
    }

    /**
     * Looks up the display name of the task's type before opening the share dialog. It fetches the
     * platform type list, and the first entry whose id equals the task's task_type supplies the
     * name. If task_type is empty, the list is null or nothing matches, typeName stays null and
     * the dialog still opens.
     */
    @Override
    public void setRightClick() {
        super.setRightLeftClick();
        TaskDetailsForGoodsBean taskDetailsForGoodsBean = (TaskDetailsForGoodsBean) mTvTitle.getTag();
        // The tag is null until setupData has run, so a tap on share before the first successful
        // load returns without a request.
        if (taskDetailsForGoodsBean == null) {
            return;
        }
        HttpRepository.getTaskRepository()
                .getTaskPlatformTypeInfo()
                .subscribe(new BaseHandleProgressSubscriber<TaskHallBean>(this, this) {
                    @Override
                    protected void onSuccess(TaskHallBean responseBody) {
                        String typeName = null;
                        if (responseBody.getType_data() != null) {
                            for (TaskTypeBean taskTypeBean : responseBody.getType_data()) {
                                if (!TextUtils.isEmpty(taskDetailsForGoodsBean.getTask_type()) && taskDetailsForGoodsBean.getTask_type()
                                                                                                                          .equals(taskTypeBean.getId())) {
                                    typeName = taskTypeBean.getName();
                                    break;
                                }
                            }
                        }
                        TaskListBean taskListBean = new TaskListBean(taskDetailsForGoodsBean);
                        taskListBean.setType_name(typeName);
                        new ShareTaskDialog(TaskBusinessDetailsActivity.this, taskListBean).showDialog();
                    }
                });
    }

    private String getTaskGoodsId() {
        return getIntent().getStringExtra("id");
    }

    private TaskDetailsForGoodsBean getTaskData() {
        return (TaskDetailsForGoodsBean) getIntent().getSerializableExtra("task");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_business_details;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void initData() {
        getNetData();
    }

    /**
     * Called at setup and again after every successful status change; each call rebinds the whole
     * screen from the response. Only the success path is overridden here.
     */
    final void getNetData() {
        HttpRepository.getTaskRepository()
                .getTaskShopDetailsForGoods(getTaskGoodsId())
                .subscribe(new BaseHandleProgressSubscriber<TaskDetailsForGoodsBean>(this, this) {
                    @Override
                    protected void onSuccess(TaskDetailsForGoodsBean responseBody) {
                        setupData(responseBody);
                    }
                });
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    /**
     * Binds one fetched task to every view and then to the action buttons; it runs again on every
     * reload and replaces all earlier listeners.
     */
    private void setupData(TaskDetailsForGoodsBean data) {
        // Stored for setRightClick, which needs the whole bean to build the item it shares.
        mTvTitle.setTag(data);
        // The video is inserted at index 0 of the bean's own image list and flagged as video, so
        // the banner shows it first and its click opens the video player. The list is changed in
        // place, which works because every reload comes from a new response bean.
        if (!TextUtils.isEmpty(data.getVideo())) {
            data.getImg().add(0, new TaskImgBean("video", data.getVideo(), true));
        }
        mBanner.setAdapter(new WithIconBannerAdapter(data.getImg()));
        // For a video item, the item's img value is passed as the video source; an image opens a
        // one-image preview with the banner as the source view.
        mBanner.setOnBannerListener((object, position) -> {
            TaskImgBean taskImgBean = object;
            if (taskImgBean.isVideo()) {
                TaskVideoActivity.start(TaskBusinessDetailsActivity.this, taskImgBean.getImg());
            } else {
                ImagePreviewActivity.start(TaskBusinessDetailsActivity.this, mBanner, new String[]{taskImgBean.getImg()});
            }
        });
        mTvTitle.setText(data.getTitle());
        String link = data.getLink();
        // Only the link part of the labelled text is coloured black and made clickable, and a tap
        // passes data.getLink() to startOutWebActivity.
        String str = String.format(Locale.getDefault(), "链接：%s", link);
        mTvLink.setText(SpannableTextUtils.getColorfulString(str, link, Color.BLACK, new TextClickableSpan() {
            @Override
            public void onClick(View widget) {
                super.onClick(widget);
                DradetixUtils.startOutWebActivity(data.getLink());
            }
        }));
        // Price and reward get a "¥" prefix, and that whole substring is coloured #F85643; a
        // good_price of 12.5 gives the label followed by "¥12.5", with "¥12.5" coloured.
        String price = "¥" + data.getGood_price();
        String priceStr = String.format(Locale.getDefault(), "商品价格：%s", price);
        mTvPrice.setText(SpannableTextUtils.getColorfulString(priceStr, price, Color.parseColor("#F85643")));
        String reward = "¥" + data.getUser_award_number();
        String rewardStr = String.format(Locale.getDefault(), "奖      励：%s", reward);
        mTvReward.setText(SpannableTextUtils.getColorfulString(rewardStr, reward, Color.parseColor("#F85643")));
        // %d accepts only integer values; real_count 3 and number 10 give "3/10", and only "3/10"
        // is coloured black.
        String num = String.format(Locale.getDefault(), "%d/%d", data.getReal_count(), data.getNumber());
        String numStr = String.format(Locale.getDefault(), "人      数：%s", num);
        mTvNum.setText(SpannableTextUtils.getColorfulString(numStr, num, Color.BLACK));

        // Here real_count is formatted with %s, so any type prints; number still needs an integer
        // for %d.
        tvNum2.setText(String.format(Locale.getDefault(), "%s/%d", data.getReal_count(), data.getNumber()));

        String des = data.getDescription();
        des = String.format(Locale.getDefault(), "任务内容：%s", des);
        // The description is formatted into the labelled text, and only the raw description part
        // is coloured.
        mTvDec.setText(SpannableTextUtils.getColorfulString(des, data.getDescription(), Color.BLACK));

        String orderId = data.getOrder_code();
        orderId = String.format(Locale.getDefault(), "订单ID：%s", orderId);
        mTvOrderNo.setText(SpannableTextUtils.getColorfulString(orderId, data.getOrder_code(), Color.BLACK));
        // A tap copies the raw order code, not the labelled text, and shows a toast; an empty or
        // null code does nothing.
        mTvOrderNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(data.getOrder_code())) {
                    return;
                }
                DradetixUtils.copyToClipBoard(data.getOrder_code());
                DradetixUtils.toast(R.string.text_copy_success);
            }
        });
        // 添加任务步骤
        mLlStepContainer.removeAllViews();
        // The container was cleared first, so a reload after a status change doesn't add the steps
        // twice. Each step becomes an equal-weight column; the first aligns to the start, the last
        // to the end and the rest centre, so three steps give start, centre and end. With one step
        // the i == 0 branch wins and it sits at the start.
        for (int i = 0; i < data.getStep().size(); i++) {
            // Inflating with a null parent drops the item's own layout parameters, which is why
            // weighted parameters are set by hand below.
            View view = LayoutInflater.from(this).inflate(R.layout.view_task_step_item, null);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
            lp.weight = 1;
            view.setLayoutParams(lp);
            int gravity = Gravity.CENTER;
            if (i == 0) {
                gravity = Gravity.CENTER_VERTICAL;
            } else if (i == data.getStep().size() - 1) {
                gravity = Gravity.END | Gravity.CENTER_VERTICAL;
            }
            ((LinearLayout) view).setGravity(gravity);
            ImageLoader.loadCircleImage((ImageView) view.findViewById(R.id.iv), data.getStep().get(i).getImage());
            ((TextView) view.findViewById(R.id.tv)).setText(data.getStep().get(i).getName());
            mLlStepContainer.addView(view);
        }
        // With no steps, the heading, the container frame and the divider line are all hidden.
        if (data.getStep().size() <= 0) {
            mTvStepText.setVisibility(View.GONE);
            mFlStepContainer.setVisibility(View.GONE);
            lineStep.setVisibility(View.GONE);
        }

        refreshStatus(data);
    }

    /**
     * Maps order_status to buttons: "1" shows edit, "2" take offline, "3" go online, and "4" shows
     * edit plus cancel review when pay_status is "1"; any other value hides both. status_data and
     * its order_status must be non-null, because a switch on a null String throws. The listeners
     * below switch on the same captured status, so they match the labels until the next load
     * replaces them.
     */
    private void refreshStatus(TaskDetailsForGoodsBean bean) {
        TaskDetailsForGoodsBean.StatusDataBean status_data = bean.getStatus_data();
        switch (status_data.getOrder_status()) {
            case "1":   // 编辑
                mTvAction1.setVisibility(View.VISIBLE);
                mTvAction2.setVisibility(View.GONE);
                mTvAction1.setText("编辑订单");
                break;
            case "2":   // 已上线，下线
                mTvAction1.setVisibility(View.VISIBLE);
                mTvAction2.setVisibility(View.GONE);
                mTvAction1.setText("发布下线");
                break;
            case "3":   // 已下线，上线
                mTvAction1.setVisibility(View.VISIBLE);
                mTvAction2.setVisibility(View.GONE);
                mTvAction1.setText("发布上线");
                break;
            case "4":   // 审核中，编辑，取消审核
                mTvAction1.setVisibility(View.VISIBLE);
                if ("1".equals(bean.getPay_status())) {
                    mTvAction2.setVisibility(View.VISIBLE);
                    mTvAction2.setText("取消审核");
                } else {
                    mTvAction2.setVisibility(View.GONE);
                }
                mTvAction1.setText("编辑订单");
                break;
            default:
                mTvAction1.setVisibility(View.GONE);
                mTvAction2.setVisibility(View.GONE);
                break;
        }
        // For "1" and "4" the edit screen opens with the task id; for "2" and "3" the merchant
        // confirms first. On success the server's message is shown and getNetData reloads, which
        // relabels the buttons for the new status.
        mTvAction1.setOnClickListener(v -> {
            switch (status_data.getOrder_status()) {
                case "1":   // 编辑
                case "4":   // 审核中，编辑，取消审核
                    UpdateTaskActivity.start(this, bean.getId());
                    break;
                case "2":   // 已上线，下线
                    new ConfirmDialog(this, "确认发布下线？", () -> {
                        HttpRepository.getTaskRepository()
                                .businessTaskOffline(new BusinessTaskOrderIdRequest(bean.getId()))
                                .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(this, this) {
                                    @Override
                                    protected void onSuccess(BaseResponse responseBody) {
                                        DradetixUtils.toast(responseBody.getMessage());
                                        getNetData();
                                    }
                                });
                    }).showDialog();
                    break;
                case "3":   // 已下线，上线
                    new ConfirmDialog(this, "确认发布上线？", () -> {
                        HttpRepository.getTaskRepository()
                                .businessTaskOnline(new BusinessTaskOrderIdRequest(bean.getId()))
                                .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(this, this) {
                                    @Override
                                    protected void onSuccess(BaseResponse responseBody) {
                                        DradetixUtils.toast(responseBody.getMessage());
                                        getNetData();
                                    }
                                });
                    }).showDialog();
                    break;
            }
        });
        // Only status "4" has a secondary action, which cancels the review after confirmation and
        // then reloads the same way.
        mTvAction2.setOnClickListener(v -> {
            switch (status_data.getOrder_status()) {
                case "4":   // 审核中，编辑，取消审核
                    new ConfirmDialog(this, "确认取消审核？", () -> {
                        HttpRepository.getTaskRepository()
                                .businessTaskCancelAudit(new BusinessTaskOrderIdRequest(bean.getId()))
                                .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(this, this) {
                                    @Override
                                    protected void onSuccess(BaseResponse responseBody) {
                                        DradetixUtils.toast(responseBody.getMessage());
                                        getNetData();
                                    }
                                });
                    }).showDialog();
                    break;
            }
        });
    }

    /**
     * The row click opens this task's order list with the id from the intent, passing false as the
     * flag.
     */
    @OnClick(R.id.ll_task_order_detail)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_task_order_detail:
                // 任务订单详情
                TaskBusinessOrderListActivity.start(this, getTaskGoodsId(), false);
                break;
        }
    }
}
