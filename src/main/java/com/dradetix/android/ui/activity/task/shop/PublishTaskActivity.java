/*
 * Runs a form that publishes a shop task: it loads platform and task-type lists from the server,
 * lets the user pick up to five images or videos in a two-column grid, checks the typed fields,
 * sends a PublishTaskBean and opens the payment screen. The list mListData backs the grid adapter,
 * is added to by picker results and is read on submit. An empty string at its end is the "add"
 * tile. The server's platform and type data is stored in taskHallInfo by initData, and the
 * platform and type dialogs read it. The chosen platform and type beans are kept as tags on their
 * TextViews, and the confirm branch reads them back.
 */
package com.dradetix.android.ui.activity.task.shop;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.request.BusinessTaskGetChargeRequest;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.entity.task.PublishTaskBean;
import com.dradetix.android.entity.task.ShopPlatformBean;
import com.dradetix.android.entity.task.TaskChargeBean;
import com.dradetix.android.entity.task.TaskHallBean;
import com.dradetix.android.entity.task.TaskPayOrderBean;
import com.dradetix.android.entity.task.TaskTypeBean;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.utils.FileUtils;
import com.dradetix.baseproject.widget.decoration.GridInsetDecoration;
import com.dradetix.baseproject.widget.dialog.BottomActionDialog;
import com.zhihu.matisse.MimeType;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PublishTaskActivity extends TitleBarActivity {

    @BindView(R.id.rv)
    RecyclerView mRvList;
    @BindView(R.id.tv_platform)
    TextView mTvPlatform;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.et_link)
    EditText mEtLink;
    @BindView(R.id.et_price)
    EditText mEtPrice;
    @BindView(R.id.et_reward)
    EditText mEtReward;
    @BindView(R.id.et_num)
    EditText mEtNum;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.iv_check_capital)
    ImageView ivCheckCapital;
    @BindView(R.id.iv_check_point_to_point)
    ImageView ivCheckPointToPoint;

    /**
     * Main-thread handler for mRunnable; onDestroy removes pending callbacks so the runnable
     * cannot fire after the activity is gone.
     */
    private Handler mHandler = new Handler();
    /**
     * Fetches the server-computed reward for the current price and writes award_number into the
     * reward field; does nothing when the price text is empty.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            String num = mEtPrice.getText().toString();
            if (!TextUtils.isEmpty(num)) {
                BusinessTaskGetChargeRequest request = new BusinessTaskGetChargeRequest(num);
                HttpRepository.getTaskRepository()
                        .getTaskCharge(request)
                        .subscribe(new BaseHandleSubscriber<BaseResponse<TaskChargeBean>>(PublishTaskActivity.this) {
                            @Override
                            protected void onSuccess(BaseResponse<TaskChargeBean> bean) {
                                mEtReward.setText(bean.getData().getAward_number());
                            }
                        });
            }
        }
    };

    /**
     * Caps the grid at five media entries, the trailing "add" tile included while it is present.
     */
    public final static int MAX_SELECT_PHOTOS = 5;
    public final static int REQ_CODE_FOR_CROP_IMAGES = 1004;    //为裁剪图片，跳转到其他页面，返回时的请求码
    public final static int ITEM_COLUMN = 2;
    // 适配器数据源
    private List<String> mListData = new ArrayList<>();

    /**
     * Null until initData's request succeeds; the platform and type dialogs read it, so they rely
     * on that response having arrived.
     */
    private TaskHallBean taskHallInfo;

    /**
     * Request code for the payment screen; a RESULT_OK reply under this code closes this activity
     * in onActivityResult.
     */
    public final static int CODE_TO_PAY = 1000;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_task;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    @Override
    protected void initView() {
        mRvList.setLayoutManager(new GridLayoutManager(this, ITEM_COLUMN));
        // Two columns with a 10dp inset between cells.
        mRvList.addItemDecoration(new GridInsetDecoration(ITEM_COLUMN, DradetixUtils.dip2px(this, 10), false));
        mRvList.setAdapter(getPicVideoAdapter());
        // Point-to-point payment starts selected; the confirm branch maps the capital icon's
        // selected state to select_pay.
        ivCheckCapital.setSelected(false);
        ivCheckPointToPoint.setSelected(true);
    }

    @Override
    protected void initData() {
        // Seeds the empty list with the blank "add" tile so the grid has something to tap before
        // any media is chosen.
        notifyImageChange(null);
        HttpRepository.getTaskRepository()
                .getTaskPlatformTypeInfo()
                .subscribe(new BaseHandleProgressSubscriber<TaskHallBean>(this, this) {
                    @Override
                    protected void onSuccess(TaskHallBean bean) {
                        taskHallInfo = bean;
                        // Defaults each selector to the first entry the server returned, storing
                        // the bean as the view's tag for the confirm branch to read.
                        if (taskHallInfo.getPlatform_data() != null && taskHallInfo.getPlatform_data().size() > 0) {
                            ShopPlatformBean shopPlatformBean = taskHallInfo.getPlatform_data().get(0);
                            mTvPlatform.setTag(shopPlatformBean);
                            mTvPlatform.setText(shopPlatformBean.getName());
                        }

                        if (taskHallInfo.getType_data() != null && taskHallInfo.getType_data().size() > 0) {
                            TaskTypeBean taskTypeBean = taskHallInfo.getType_data().get(0);
                            mTvType.setTag(taskTypeBean);
                            mTvType.setText(taskTypeBean.getName());
                        }

                        // A missing tag means the server sent no platforms or no types, so the
                        // form cannot be submitted and the screen closes.
                        if (mTvPlatform.getTag() == null || mTvType.getTag() == null) {
                            DradetixUtils.toast("平台类型或者任务类型没有数据");
                            finish();
                        }
                    }

                    // Any load failure also closes the screen, after the base subscriber's own
                    // error handling.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        finish();
                    }
                });
    }

    @Override
    public String setCenterTitle() {
        return "上传作品";
    }

    /**
     * One handler for the platform and type selectors, the submit button and the two payment-type
     * rows; the two rows act as a radio pair by toggling the icons' selected state.
     */
    @OnClick({R.id.tv_platform, R.id.tv_type, R.id.tv_confirm,R.id.ll_pay_type_capital,R.id.ll_pay_type_point_to_point})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_platform:        //选择平台
                showPlatformList();
                break;
            case R.id.tv_type:            //任务类型
                showTaskTypeList();
                break;
            case R.id.tv_confirm:         //确定
                String title = mEtTitle.getText().toString();
                String link = mEtLink.getText().toString();
                String price = mEtPrice.getText().toString();
                String reward = mEtReward.getText().toString();
                String number = mEtNum.getText().toString();
                String content = mEtContent.getText().toString();
                // Tags were set in initData or by the selection dialogs; the screen closes in
                // initData when either stays null.
                ShopPlatformBean platformBean = (ShopPlatformBean) mTvPlatform.getTag();
                TaskTypeBean taskTypeBean = (TaskTypeBean) mTvType.getTag();


                // Rejects the submit if DradetixUtils.isEmpty reports missing input among the six
                // text fields; the quantity field is not parsed or range-checked here.
                if (DradetixUtils.isEmpty(title, link, price, reward, number, content)) {
                    DradetixUtils.toast("请输入完整的信息");
                    return;
                }

                // Price and reward must parse as numbers above zero: "0" or "-1" is rejected with
                // a toast, while "abc" throws NumberFormatException and shows the wrong-amount
                // toast.
                try {
                    if (Double.parseDouble(price) <= 0) {
                        DradetixUtils.toast("商品价格不能低于0");
                        return;
                    } else if (Double.parseDouble(reward) <= 0) {
                        DradetixUtils.toast("奖励金额不能低于0");
                        return;
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    DradetixUtils.toast("请输入正确的金额");
                    return;
                }

                // Splits selected media by MIME type, skipping the blank tile: images are
                // collected into pics, and a video's path is kept in video, with a later video
                // overwriting an earlier one.
                List<String> pics = new ArrayList<>();
                String video = null;
                for (String filePath : mListData) {
                    if (!TextUtils.isEmpty(filePath)) {
                        String fileType = FileUtils.getMimeType(filePath);
                        if (MimeType.isImage(fileType)) {
                            pics.add(filePath);
                        } else if (MimeType.isVideo(fileType)) {
                            video = filePath;
                        }
                    }
                }

                // At least one image is required; a lone video does not satisfy this.
                if (pics.size() == 0) {
                    DradetixUtils.toast("请至少上传一张图片");
                    return;
                }

                PublishTaskBean bean = new PublishTaskBean();
                bean.setTitle(title);
                bean.setLink(link);
                bean.setGood_price(price);
                bean.setAward_number(reward);
                bean.setNumber(number);
                bean.setDescription(content);
                bean.setPlatform_type(platformBean.getId());
                bean.setTask_type(taskTypeBean.getId());
                // "1" when the capital option is selected, otherwise "2".
                bean.setSelect_pay(ivCheckCapital.isSelected()?"1":"2");

                if (pics.size() > 0) {
                    bean.setLocalePic(pics);
                }

                bean.setLocaleVideo(video);

                HttpRepository.getTaskRepository()
                        .publishTask(bean)
                        .subscribe(new BaseHandleProgressSubscriber<TaskPayOrderBean>(this, this) {
                            @Override
                            protected void onSuccess(TaskPayOrderBean bean) {
                                // Hands the server's order to the payment screen under
                                // CODE_TO_PAY, then closes this form.
                                PayTaskOrderActivity.startForResult(bean, CODE_TO_PAY);
                                finish();
                            }
                        });
                break;
            case R.id.ll_pay_type_capital:
                ivCheckCapital.setSelected(true);
                ivCheckPointToPoint.setSelected(false);
                break;
            case R.id.ll_pay_type_point_to_point:
                ivCheckCapital.setSelected(false);
                ivCheckPointToPoint.setSelected(true);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results from every screen are ignored.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == CODE_TO_PAY) {
            finish();
        } else if (requestCode == REQ_CODE_FOR_CROP_IMAGES) {
            // The cropped paths are appended through notifyImageChange, which also moves the blank
            // tile to the end.
            notifyImageChange(data.getStringArrayListExtra("data"));
        } else {
            //选择图片或视频
            List<String> result = ImageLoader.onImageSelectActivityResult(requestCode, resultCode, data);
            if (result != null && result.size() > 0) {
                //判断类型，最多只能选择一个视频
                boolean hasVideo = hasVideo();
                boolean needVideo = false;
                for (String imagePath : result) {
                    String fileType = FileUtils.getMimeType(imagePath);
                    if (MimeType.isVideo(fileType)) {
                        needVideo = true;
                        break;
                    }
                }

                if (hasVideo && needVideo) {
                    DradetixUtils.toast("最多只能选择一个视频");
                    return;
                } else if (needVideo) {
                    notifyImageChange(result);
                } else {
                    notifyImageChange(result);
                }
            }
        }
    }

    /**
     * Bottom sheet of platforms; picking one replaces the tag and label that the confirm branch
     * reads.
     */
    private void showPlatformList() {
        if (taskHallInfo.getPlatform_data() != null && taskHallInfo.getPlatform_data().size() > 0) {
            BottomActionDialog<ShopPlatformBean> dialog = new BottomActionDialog<>(this);
            dialog.setupData(taskHallInfo.getPlatform_data(), new BottomActionDialog.OnItemSelectListener<ShopPlatformBean>() {
                @Override
                public void onItemSelect(int position, ShopPlatformBean data) {
                    mTvPlatform.setTag(data);
                    mTvPlatform.setText(data.getName());
                }
            });
            dialog.showDialog();
        } else {
            DradetixUtils.toast("获取平台列表失败");
        }
    }

    private void showTaskTypeList() {
        if (taskHallInfo.getType_data() != null && taskHallInfo.getType_data().size() > 0) {
            BottomActionDialog<TaskTypeBean> dialog = new BottomActionDialog<>(this);
            dialog.setupData(taskHallInfo.getType_data(), new BottomActionDialog.OnItemSelectListener<TaskTypeBean>() {
                @Override
                public void onItemSelect(int position, TaskTypeBean data) {
                    mTvType.setTag(data);
                    mTvType.setText(data.getName());
                }
            });
            dialog.showDialog();
        } else {
            DradetixUtils.toast("获取任务类型列表失败");
        }
    }

    /**
     * True when any non-empty entry in mListData has a video MIME type; the blank tile is skipped.
     */
    private boolean hasVideo() {
        boolean needVideo = false;
        for (String imagePath : mListData) {
            if (!TextUtils.isEmpty(imagePath)) {
                String fileType = FileUtils.getMimeType(imagePath);
                if (MimeType.isVideo(fileType)) {
                    needVideo = true;
                    break;
                }
            }
        }
        return needVideo;
    }

    /**
     * Rebuilds the list in three steps: drop the first blank tile, append the new paths, then
     * re-add a blank at the end only while fewer than five entries remain. Example: three images
     * plus blank, add two, gives three, then five, so no blank is added; removing one image later
     * drops the count to four and the blank comes back.
     */
    private void notifyImageChange(List<String> images) {
        int removeIndex = -1;
        //删除空白字符
        for (int i = 0; i < mListData.size(); i++) {
            String str = mListData.get(i);
            if (TextUtils.isEmpty(str)) {
                removeIndex = i;
                break;
            }
        }
        if (-1 != removeIndex) {
            mListData.remove(removeIndex);
        }

        if (images != null && images.size() > 0) {
            mListData.addAll(images);
        }

        // With five entries there is no "add" tile, so the grid stops offering the picker.
        if (mListData.size() < MAX_SELECT_PHOTOS) {
            //末尾添加一个空白
            mListData.add("");
        }
        mRvList.getAdapter().notifyDataSetChanged();
    }

    /**
     * Grid adapter bound directly to mListData, so every change to the list must be followed by
     * notifyDataSetChanged, which notifyImageChange performs.
     */
    private CommonAdapter<String> getPicVideoAdapter() {
        CommonAdapter<String> adapter = new CommonAdapter<String>(this, R.layout.item_send_dynamic_pic_video, mListData) {
            @Override
            protected void convert(ViewHolder holder, String bean, int position) {
                if (!TextUtils.isEmpty(bean)) {
                    ImageLoader.loadImageWithoutCache((ImageView) holder.getView(R.id.iv), bean);
                } else {
                    ((ImageView) holder.getView(R.id.iv)).setImageDrawable(ContextCompat.getDrawable(PublishTaskActivity.this, R.mipmap.ic_fabu));
                }
                // Shows the play overlay only for entries whose MIME type is video.
                holder.setVisible(R.id.iv_video, MimeType.isVideo(FileUtils.getMimeType(bean)));
            }

        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                String result = mListData.get(position);
                // Only the blank tile opens a picker. The count passed is MAX_SELECT_PHOTOS - size
                // + 1, the extra one being the blank tile itself: with two images plus blank, 5 -
                // 3 + 1 = 3 more may be picked. Once a video is present, only pictures are
                // offered.
                if (TextUtils.isEmpty(result)) {
                    ///判断目前是否已经选择了一个视频，如果已经选择了就不再需要选择视频
                    int needSelectCount = MAX_SELECT_PHOTOS - mListData.size() + 1;

                    // Without a video yet, the picker allows both kinds with at most one video.
                    if (hasVideo()) {
                        ImageLoader.startSelectPictureWithMax(PublishTaskActivity.this, null, needSelectCount);
                    } else {
                        //打开图片、视频选择器
                        ImageLoader.startSelectPictureAndVideo(PublishTaskActivity.this, null, needSelectCount, 1);
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                String result = mListData.get(position);
                if (!TextUtils.isEmpty(result)) {
                    new AlertDialog.Builder(PublishTaskActivity.this, R.style.FixedAlertDialog)
                            .setTitle("提示")
                            .setMessage("是否删除选中图片？")
                            .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Removes the first entry equal to the path, then
                                    // notifyImageChange restores the blank tile because the count
                                    // is now below five.
                                    mListData.remove(result);
                                    notifyImageChange(null);
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).create().show();
                }
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });

        return adapter;
    }

    @Override
    protected void onDestroy() {
        // Drops any pending reward lookup before teardown.
        mHandler.removeCallbacks(mRunnable);
        super.onDestroy();
    }
}
