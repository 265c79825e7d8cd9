/*
 * Edits an existing task: it loads the task by the id passed in the intent, fills the form and a
 * grid of pictures and at most one video, then loads the platform and type lists so the saved
 * choices can be shown. getTaskDetailForUpdate calls setupData and then getTaskType, in that
 * order, because getTaskType matches ids against the details that setupData stores. The grid, the
 * confirm handler and onActivityResult all work on the shared mListData. Items the user removes
 * that were already on the server are held in mDeleteList. On confirm, those deletions are sent
 * first, then the update, and the form is reloaded.
 */
package com.dradetix.android.ui.activity.task.shop;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dradetix.android.entity.task.ShopPlatformBean;
import com.dradetix.android.entity.task.TaskChargeBean;
import com.dradetix.android.entity.task.TaskHallBean;
import com.dradetix.android.entity.task.TaskImgBean;
import com.dradetix.android.entity.task.TaskTypeBean;
import com.dradetix.android.entity.task.TaskUpdateDetailsForGoodsBean;
import com.dradetix.android.entity.task.UpdateTaskBean;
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

/**
 * 编辑任务页面
 */
public class UpdateTaskActivity extends TitleBarActivity  {
    /**
     * The selected states of these two check images hold the pay choice: setupData sets one of
     * them, the pay-type rows switch between them, and confirm sends "1" when the capital image is
     * selected and "2" otherwise.
     */
    @BindView(R.id.iv_check_capital)
    ImageView ivCheckCapital;
    @BindView(R.id.iv_check_point_to_point)
    ImageView ivCheckPointToPoint;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.tv_platform)
    TextView mTvPlatform;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.et_link)
    EditText mEtLink;
    @BindView(R.id.et_price)
    EditText mEtPrice;
    /**
     * A TextView despite its prefix; it is filled from the loaded details and rewritten by
     * getTaskCharge.
     */
    @BindView(R.id.et_reward)
    TextView mEtReward;
    @BindView(R.id.et_num)
    EditText mEtNum;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.rv)
    RecyclerView mRvList;
    @BindView(R.id.tv_to_pay)
    TextView tvToPay;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.ll_pay_type_capital)
    LinearLayout llPayTypeCapital;
    @BindView(R.id.ll_pay_type_point_to_point)
    LinearLayout llPayTypePointToPoint;

    /**
     * The same column count is used by the grid layout manager and the inset decoration, so both
     * stay aligned.
     */
    private static final int ITEM_COLUMN = 2;
    /**
     * Set only in getTaskType's success callback; until then both picker dialogs show a toast
     * instead of opening.
     */
    private TaskHallBean taskHallInfo;
    /**
     * onDestroy removes any pending mRunnable from this handler, so a queued charge request cannot
     * run after the activity is destroyed.
     */
    private Handler mHandler = new Handler();
    private TaskUpdateDetailsForGoodsBean mTaskDetailsForGoodsBean;

    /**
     * When run, it reads the current price text and asks the server for the matching charge, which
     * then overwrites the reward field.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            String price = mEtPrice.getText().toString();
            getTaskCharge(price);
        }
    };

    /**
     * A null activity does nothing; the id goes into the "id" extra that getTaskGoodsId reads
     * back.
     */
    public static void start(Activity from, String id) {
        if (from != null) {
            Intent intent = new Intent(from, UpdateTaskActivity.class);
            intent.putExtra("id", id);
            from.startActivity(intent);
        }
    }

    /**
     * This id is used both to fetch the details and to delete removed server pictures.
     */
    private String getTaskGoodsId() {
        return getIntent().getStringExtra("id");
    }

    @Override
    public String setCenterTitle() {
        return "编辑作品";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_task;
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

    /**
     * The layout is the shared publish layout, so this relabels the confirm button and hides the
     * tip. The grid adapter is not set here; setupData installs it once the details arrive.
     */
    @Override
    protected void initView() {
        mTvConfirm.setText("确认");
        mTvTip.setVisibility(View.GONE);
        mRvList.setLayoutManager(new GridLayoutManager(this, ITEM_COLUMN));
        mRvList.addItemDecoration(new GridInsetDecoration(ITEM_COLUMN, DradetixUtils.dip2px(this, 10), false));
    }

    /**
     * Locks the fields that may not change once the task is in this state: platform, type, link,
     * price, number and reward become disabled and grey, the picker drawables are removed and the
     * pay-type rows stop reacting. Title and content stay editable.
     */
    private void setUnActionStatus() {
        setUnActionStatus(mTvPlatform);
        setUnActionStatus(mTvType);
        setUnActionStatus(mEtLink);
        setUnActionStatus(mEtPrice);
        setUnActionStatus(mEtNum);
        setUnActionStatus(mEtReward);
        mTvPlatform.setCompoundDrawables(null,null,null,null);
        mTvType.setCompoundDrawables(null,null,null,null);
        llPayTypeCapital.setClickable(false);
        llPayTypePointToPoint.setClickable(false);
    }

    /**
     * Disabling the view blocks input, and the grey colour shows that it is locked.
     */
    private void setUnActionStatus(TextView view) {
        view.setEnabled(false);
        view.setTextColor(getResources().getColor(R.color.text_color_gray));
    }

    @Override
    protected void initData() {
        // Starts the load chain: details first, then the platform and type lists.
        getTaskDetailForUpdate();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.tv_confirm, R.id.tv_platform, R.id.tv_type, R.id.tv_to_pay, R.id.ll_pay_type_capital,
    R.id.ll_pay_type_point_to_point})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                // Validation runs in order: every field must be present, the price and reward must
                // parse above zero, and at least one picture must be on the grid.
                String title = mEtTitle.getText().toString();
                String link = mEtLink.getText().toString();
                String price = mEtPrice.getText().toString();
                String reward = mEtReward.getText().toString();
                String num = mEtNum.getText().toString();
                String desc = mEtContent.getText().toString();
                // These tags are set by getTaskType from the server data or by the picker dialogs,
                // and confirm sends their ids.
                ShopPlatformBean platformBean= (ShopPlatformBean) mTvPlatform.getTag();
                TaskTypeBean taskTypeBean = (TaskTypeBean) mTvType.getTag();
                if (DradetixUtils.isEmpty(title, link, price, reward, num, desc)) {
                    DradetixUtils.toast("请输入完整的信息");
                    return;
                }
                // The parsed numbers are used only for the check; the original strings are what
                // the bean carries. For example, a price of "0" and a reward of "abc" both stop
                // with a toast.
                try {
                    double goodsPrice = Double.parseDouble(price);
                    if (goodsPrice <= 0) {
                        DradetixUtils.toast("商品价格不能低于0");
                        return;
                    }
                    double awardNumDouble = Double.parseDouble(reward);
                    if (awardNumDouble <= 0) {
                        DradetixUtils.toast("奖励金额不能低于0");
                        return;
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    DradetixUtils.toast("请输入正确的金额");
                    return;
                }

                // The placeholder has an empty url and is skipped. A video alone does not count,
                // so a grid holding only a video is rejected here.
                List<String> images = new ArrayList<>();
                for(ImageBean img : mListData) {
                    if (!TextUtils.isEmpty(img.getUrl()) && !img.isVideo) {
                        images.add(img.getUrl());
                    }
                }
                if (images.size() == 0) {
                    DradetixUtils.toast("请至少上传一张图片");
                    return;
                }

                UpdateTaskBean taskBean = new UpdateTaskBean();
                taskBean.setTitle(title);
                taskBean.setLink(link);
                taskBean.setGood_price(price);
                taskBean.setAward_number(reward);
                taskBean.setNumber(num);
                taskBean.setDescription(desc);
                taskBean.setPlatform_type(platformBean.getId());
                taskBean.setTask_type(taskTypeBean.getId());
                // This uses the same mapping that setupData reads: "1" when the capital option is
                // selected, "2" otherwise.
                String setPayStr = ivCheckCapital.isSelected() ? "1" : "2";
                taskBean.setSelect_pay(setPayStr);
                // The order id comes from the loaded details, not from the intent extra.
                taskBean.setOrder_id(mTaskDetailsForGoodsBean.getId());

                // Entries from the server are marked uploaded, and entries from the picker are
                // not. Each video variable keeps the last video seen, and the grid normally holds
                // at most one.
                List<String> uploadedPicList = new ArrayList<>();
                List<String> localePicList = new ArrayList<>();
                String uploadedVideo = null;
                String localeVideo = null;
                for (ImageBean imageBean : mListData) {
                    if(TextUtils.isEmpty(imageBean.getUrl())) {
                        continue;
                    }
                    if (imageBean.isUploaded) {
                        if (!imageBean.isVideo) {
                            uploadedPicList.add(imageBean.getUrl());
                        } else {
                            uploadedVideo = imageBean.getUrl();
                        }
                    } else {
                        if (!imageBean.isVideo) {
                            localePicList.add(imageBean.getUrl());
                        } else {
                            localeVideo = imageBean.getUrl();
                        }
                    }
                }

                // The picture lists are set only when they are non-empty, but both video fields
                // are always set, including to null.
                if (localePicList.size() > 0) {
                    taskBean.setLocalePic(localePicList);
                }
                taskBean.setLocaleVideo(localeVideo);
                if (uploadedPicList.size() > 0) {
                    taskBean.setUploadedPic(uploadedPicList);
                }
                taskBean.setUploadedVideo(uploadedVideo);

                // When there are deletions, the update is sent from the delete call's success
                // callback, so it is never sent before the deletions are done or if they fail.
                if (mDeleteList.size() > 0) {
                    List<String> deleteUrlList = new ArrayList<>();
                    for (ImageBean imageBean : mDeleteList){
                        deleteUrlList.add(imageBean.getUrl());
                    }

                    HttpRepository.getTaskRepository().deleteMultTaskPic(getTaskGoodsId(), deleteUrlList)
                            .subscribe(new BaseHandleProgressSubscriber<String>(this, this) {
                                @Override
                                protected void onSuccess(String baseIndexBean) {
                                    // 删除完成后再提交修改
                                    HttpRepository.getTaskRepository().updateTask(taskBean)
                                            .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(UpdateTaskActivity.this, UpdateTaskActivity.this){
                                                @Override
                                                protected void onSuccess(BaseResponse response) {
                                                    DradetixUtils.toast(response.getMessage());
                                                    // The reload replaces the grid with the server's
                                                    // current media, all marked uploaded, and setupData
                                                    // clears mDeleteList.
                                                    getTaskDetailForUpdate();
                                                }
                                            });
                                }
                            });
                } else {
                    HttpRepository.getTaskRepository().updateTask(taskBean)
                            .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(UpdateTaskActivity.this, UpdateTaskActivity.this){
                                @Override
                                protected void onSuccess(BaseResponse response) {
                                    DradetixUtils.toast(response.getMessage());
                                    // Same reload as after the delete path.
                                    getTaskDetailForUpdate();
                                }
                            });
                }

                break;
            case R.id.tv_type:
                showTaskTypeList();
                break;
            case R.id.tv_platform:
                showPlatformList();
                break;
            case R.id.tv_to_pay:
                // Opens the pay screen with request code 1000; onActivityResult closes this screen
                // when that returns RESULT_OK.
                PayTaskOrderActivity.startForResult(mTaskDetailsForGoodsBean.getTaskPayOrderBean(), 1000);
                break;
            case R.id.ll_pay_type_capital:
                // Exactly one of the two check images stays selected, and confirm reads only the
                // capital one.
                ivCheckCapital.setSelected(true);
                ivCheckPointToPoint.setSelected(false);
                break;
            case R.id.ll_pay_type_point_to_point:
                ivCheckCapital.setSelected(false);
                ivCheckPointToPoint.setSelected(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, including a cancel, leaves the grid unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 1000) {
            // A successful return from the pay screen closes the editor.
            finish();
        } else if (requestCode == 1004){
            // Every url in the "data" extra is added as a picture that has not been uploaded.
            List<String> list = data.getStringArrayListExtra("data");
            List<ImageBean> imageBeanList = new ArrayList<>();
            for(String url : list) {
                ImageBean imageBean = new ImageBean(false, false, url);
                imageBeanList.add(imageBean);
            }
            notifyImageChange(imageBeanList);
        } else {
            // Any other request code is treated as a result from the image selector.
            List<String> singleList = ImageLoader.onImageSelectActivityResult(requestCode, resultCode, data);
            List<ImageBean> imageBeanList = new ArrayList<>();
            if (singleList != null && singleList.size() > 0) {

                // Only the first video in the selection is taken. If the grid already holds a
                // video and the selection has one, the whole selection is dropped with a toast. If
                // only the selection has a video, only that video is added and its pictures are
                // dropped: selecting [a.jpg, b.mp4] adds just b.mp4.
                boolean hasVideo = hasVideo();
                boolean isVideo = false;
                // 只取第一个视频
                for (String url : singleList) {
                    if (MimeType.isVideo(FileUtils.getMimeType(url))) {
                        isVideo = true;
                        ImageBean imageBean = new ImageBean(true, false, url);
                        imageBeanList.add(imageBean);
                        break;
                    }
                }

                if (hasVideo && isVideo) {
                    DradetixUtils.toast("最多只能选择一个视频");
                    return;
                } else if (isVideo) {
                    notifyImageChange(imageBeanList);
                } else {
                    // With no video in the selection, every url becomes a picture that has not
                    // been uploaded.
                    for(String url : singleList) {
                        ImageBean imageBean = new ImageBean(false, false,url);
                        imageBeanList.add(imageBean);
                    }
                    notifyImageChange(imageBeanList);
                }
            }
        }
    }

    /**
     * 选择任务平台
     */
    private void showPlatformList() {
        // taskHallInfo is set by getTaskType. Until then, or with an empty list, only a toast shows.
        if (taskHallInfo == null || taskHallInfo.getPlatform_data() == null || taskHallInfo.getPlatform_data().size() == 0) {
            DradetixUtils.toast("获取平台列表失败");
            return;
        }
        // The chosen bean is stored as the view's tag, which is where confirm reads the platform
        // id.
        BottomActionDialog<ShopPlatformBean> dialog = new BottomActionDialog<>(this);
        dialog.setupData(taskHallInfo.getPlatform_data(), (position, bean) -> {
            mTvPlatform.setTag(bean);
            mTvPlatform.setText(bean.getName());
        });
        dialog.showDialog();
    }

    /**
     * 选择任务类型
     */
    private void showTaskTypeList() {
        // taskHallInfo stays null until getTaskType succeeds, so the dialog only opens after the
        // lists have loaded.
        if (taskHallInfo == null || taskHallInfo.getType_data() == null || taskHallInfo.getType_data().size() == 0) {
            DradetixUtils.toast("获取任务类型列表失败");
            return;
        }
        BottomActionDialog<TaskTypeBean> dialog = new BottomActionDialog<>(this);
        dialog.setupData(taskHallInfo.getType_data(), new BottomActionDialog.OnItemSelectListener<TaskTypeBean>() {
            @Override
            public void onItemSelect(int index, TaskTypeBean resId) {
                // As with the platform, the tag holds the chosen bean, and confirm sends its id.
                mTvType.setTag(resId);
                mTvType.setText(resId.getName());
            }
        });
        dialog.showDialog();
    }

    /**
     * One grid cell. An empty url marks the "add" placeholder. isUploaded is true only for entries
     * built from the server details, and it decides whether removing the entry queues a server
     * delete and which list confirm sends it in.
     */
    private static class ImageBean {
        private boolean isVideo = false;
        private boolean isUploaded = false;
        private String url;

        public ImageBean(boolean isVideo, boolean isUploaded, String url) {
            this.isVideo = isVideo;
            this.isUploaded = isUploaded;
            this.url = url;
        }

        public boolean isVideo() {
            return isVideo;
        }

        public void setVideo(boolean video) {
            isVideo = video;
        }

        public boolean isUploaded() {
            return isUploaded;
        }

        public void setUploaded(boolean uploaded) {
            isUploaded = uploaded;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * The adapter is built on this same list instance, so changes show after notifyDataSetChanged.
     * notifyImageChange keeps any placeholder at the end and adds it only while there are fewer
     * than 5 entries.
     */
    private List<ImageBean> mListData = new ArrayList<>();
    /**
     * Holds uploaded entries the user removed from the grid; they are sent for deletion before the
     * next update, and setupData clears the list after each load.
     */
    private List<ImageBean> mDeleteList = new ArrayList<>();

    /**
     * The grid may hold one video; this check picks the picture-only selector and rejects a second
     * video.
     */
    private boolean hasVideo() {
        for (ImageBean imageBean : mListData){
            if (imageBean.isVideo) {
                return true;
            }
        }
        return false;
    }

    private void notifyImageChange(List<ImageBean> singleList) {
        // 先移除末尾的"添加"占位项，追加后再按需补回
        int foundIndex = -1;
        // Only the first empty-url entry is removed, and the placeholder is the only entry created
        // with an empty url.
        for (int i = 0; i < mListData.size(); i++) {
            ImageBean bean = mListData.get(i);
            if (TextUtils.isEmpty(bean.getUrl())) {
                foundIndex = i;
                break;
            }
        }

        if (-1 != foundIndex) {
            mListData.remove(foundIndex);
        }
        if (singleList != null && singleList.size() > 0) {
            mListData.addAll(singleList);
        }
        // Worked example: [a, b, placeholder] plus [c, d] becomes [a, b, c, d] after the
        // placeholder is removed, then gains a new placeholder because 4 < 5. A full [a, b, c, d,
        // e] gets none, so the add cell disappears.
        if (mListData.size() < 5) {
            mListData.add(new ImageBean(false, false, ""));
        }
        // setupData installs the adapter before its first call here, so getAdapter returns it.
        mRvList.getAdapter().notifyDataSetChanged();
    }

    /**
     * Click handling is turned on only when pay status is "0" or manage status is "2", which is
     * exactly when setupData skips setUnActionStatus. Otherwise the grid is read-only.
     */
    private CommonAdapter<ImageBean> getPicVideoAdapter() {
        CommonAdapter<ImageBean> adapter = new CommonAdapter<ImageBean>(this,
                R.layout.item_send_dynamic_pic_video, mListData) {
            @Override
            protected void convert(ViewHolder holder, ImageBean imageBean, int position) {
                // The placeholder shows the add icon, and the video overlay shows only on video
                // entries.
                if (!TextUtils.isEmpty(imageBean.getUrl())) {
                    ImageLoader.loadImage(holder.getView(R.id.iv), imageBean.getUrl());
                } else {
                    holder.<ImageView>getView(R.id.iv)
                            .setImageDrawable(ContextCompat.getDrawable(UpdateTaskActivity.this, R.mipmap.ic_fabu));
                }
                holder.setVisible(R.id.iv_video, imageBean.isVideo());
            }
        };
        if (mTaskDetailsForGoodsBean != null && ("0".equals(mTaskDetailsForGoodsBean.getPay_status())
                ||"2".equals(mTaskDetailsForGoodsBean.getManage_status()))) {
            adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Only the placeholder opens a selector. The size includes the placeholder, so
                    // the remaining slots are 5 minus the real entries: with [a, b, placeholder],
                    // num = 5 - 3 + 1 = 3. A grid that already holds a video gets the picture-only
                    // selector.
                    if(TextUtils.isEmpty(mListData.get(position).getUrl())) {
                        int num = 5 - mListData.size() + 1;
                        if (hasVideo()) {
                            ImageLoader.startSelectPictureWithMax(UpdateTaskActivity.this, null, num);
                        } else {
                            ImageLoader.startSelectPictureAndVideo(UpdateTaskActivity.this, null, num, 1);
                        }
                    }
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Long-pressing any entry with a url offers deletion; the placeholder does
                    // nothing.
                    ImageBean imageBean = mListData.get(position);
                    if (!TextUtils.isEmpty(imageBean.getUrl())) {
                        new AlertDialog.Builder(UpdateTaskActivity.this, R.style.FixedAlertDialog)
                                .setTitle("提示")
                                .setMessage("是否删除选中图片？")
                                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Only server entries need a server delete; local picks
                                        // are just removed from the grid. notifyImageChange(null)
                                        // then adds a placeholder back if the grid is under 5.
                                        if (imageBean.isUploaded) {
                                            mDeleteList.add(imageBean);
                                        }
                                        mListData.remove(imageBean);
                                        notifyImageChange(null);
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                })
                                .create().show();
                    }
                    // Returning false does not consume the long press.
                    return false;
                }
            });
        } else {
            adapter.setOnItemClickListener(null);
        }
        return adapter;
    }

    /**
     * Runs on first load and after every successful update. setupData must run before getTaskType,
     * because getTaskType matches its lists against the stored details.
     */
    private void getTaskDetailForUpdate() {
        HttpRepository.getTaskRepository().getTaskUpdateDetailsForGoods(getTaskGoodsId())
                .subscribe(new BaseHandleProgressSubscriber<TaskUpdateDetailsForGoodsBean>(this, this){
                    @Override
                    protected void onSuccess(TaskUpdateDetailsForGoodsBean bean) {
                        UpdateTaskActivity.this.setupData(bean);
                        getTaskType();
                    }
                });
    }

    /**
     * Stores the lists for the pickers and restores the saved platform and type by matching ids
     * against the loaded details. A failed request closes the screen.
     */
    private void getTaskType() {
        HttpRepository.getTaskRepository().getTaskPlatformTypeInfo()
                .subscribe(new BaseHandleProgressSubscriber<TaskHallBean>(this, this) {
                    @Override
                    protected void onSuccess(TaskHallBean bean) {
                        taskHallInfo = bean;

                        if (taskHallInfo.getPlatform_data() != null && taskHallInfo.getPlatform_data().size() > 0 && null != mTaskDetailsForGoodsBean) {
                            for(ShopPlatformBean platformBeanItem : taskHallInfo.getPlatform_data()) {
                                if(platformBeanItem.getId().equals(mTaskDetailsForGoodsBean.getPlatform_type())) {
                                    mTvPlatform.setTag(platformBeanItem);
                                    mTvPlatform.setText(platformBeanItem.getName());
                                    break;
                                }
                            }
                        }

                        if (taskHallInfo.getType_data() != null && taskHallInfo.getType_data().size() > 0 && null != mTaskDetailsForGoodsBean) {
                            for(TaskTypeBean typeBeanItem : taskHallInfo.getType_data()) {
                                if (typeBeanItem.getId().equals(mTaskDetailsForGoodsBean.getTask_type())) {
                                    mTvType.setTag(typeBeanItem);
                                    mTvType.setText(typeBeanItem.getName());
                                    break;
                                }
                            }
                        }

                        // The check is on the tags, not on whether a match was found, so a tag
                        // left from an earlier load or picker choice also lets the screen stay
                        // open.
                        if (mTvPlatform.getTag() == null || mTvType.getTag() == null) {
                            DradetixUtils.toast("平台类型或者任务类型没有数据");
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        finish();
                    }
                });
    }

    /**
     * Rebuilds the whole screen from server data; it runs again after each update.
     */
    private void setupData(TaskUpdateDetailsForGoodsBean bean) {
        mTaskDetailsForGoodsBean = bean;

        // Pending deletions belong to the previous server state. A new adapter is installed
        // because whether clicks are enabled depends on the statuses just loaded.
        mDeleteList.clear();
        mRvList.setAdapter(getPicVideoAdapter());

        // Any value other than "1", including null, selects the point-to-point option.
        if ("1".equals(bean.getSelect_pay())) {
            ivCheckCapital.setSelected(true);
            ivCheckPointToPoint.setSelected(false);
        } else {
            ivCheckPointToPoint.setSelected(true);
            ivCheckCapital.setSelected(false);
        }
        // The pay button shows only when pay status is "0". Otherwise the fields are locked unless
        // manage status is "2".
        if ("0".equals(mTaskDetailsForGoodsBean.getPay_status())) {
            tvToPay.setVisibility(View.VISIBLE);
        } else {
            tvToPay.setVisibility(View.GONE);
            if (!"2".equals(bean.getManage_status())) {
                setUnActionStatus();
            }
        }

        mEtTitle.setText(bean.getTitle());
        mEtLink.setText(bean.getLink());
        mEtPrice.setText(bean.getGood_price());
        mEtTitle.setFocusableInTouchMode(true);
        mEtTitle.setFocusable(true);
        // Puts the cursor after the title, so the title must be non-null.
        mEtTitle.setSelection(bean.getTitle().length());
        mEtTitle.requestFocus();
        mEtReward.setText(bean.getAward_number());
        // Concatenating with "" turns the number into text for the field.
        mEtNum.setText(bean.getNumber() + "");
        mEtContent.setText(bean.getDescription());

        // The grid is rebuilt from scratch: at most the first video with a non-empty url comes
        // first, then every picture, all marked uploaded. getImg() must be non-null because it is
        // iterated without a check.
        mListData.clear();
        List<ImageBean> singleList = new ArrayList<>();
        if (mTaskDetailsForGoodsBean.getVideo() != null && mTaskDetailsForGoodsBean.getVideo().size() > 0){
            for (TaskImgBean uploadedBean : mTaskDetailsForGoodsBean.getVideo()){
                if (!TextUtils.isEmpty(uploadedBean.getImage())) {
                    ImageBean imageBean = new ImageBean(true, true, uploadedBean.getImage());
                    singleList.add(imageBean);
                    break;
                }
            }
        }
        for (TaskImgBean uploadedBean : mTaskDetailsForGoodsBean.getImg()){
            ImageBean imageBean = new ImageBean(false, true, uploadedBean.getImage());
            singleList.add(imageBean);
        }

        // Adds the placeholder only if the server media leaves fewer than 5 entries.
        notifyImageChange(singleList);
    }

    /**
     * Sends the price and writes the returned award number into the reward field. It uses the
     * plain subscriber, unlike the other requests, which use the progress subscriber.
     */
    private void getTaskCharge(String price) {
        HttpRepository.getTaskRepository()
                .getTaskCharge(new BusinessTaskGetChargeRequest(price))
                .subscribe(new BaseHandleSubscriber<BaseResponse<TaskChargeBean>>(this) {
                    @Override
                    protected void onSuccess(BaseResponse<TaskChargeBean> taskChargeBeanBaseResponse) {
                        mEtReward.setText(taskChargeBeanBaseResponse.getData().getAward_number());
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears any pending mRunnable, so the charge request cannot write into the views after
        // the activity is destroyed.
        mHandler.removeCallbacks(mRunnable);
    }
}
