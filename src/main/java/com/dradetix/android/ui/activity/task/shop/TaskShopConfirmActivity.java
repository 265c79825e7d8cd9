/*
 * Lets the user confirm a shop task for a receive id, with optional text and up to four images.
 * initView puts an UploadImageAdapter in a two-column grid, and its add action opens the picture
 * selector for the remaining slots. Picked images come back through onActivityResult and are added
 * to the adapter. On confirm, any images are uploaded first and their returned URLs joined into
 * one comma-separated string. requestConfirmSubmit then sends the receive id, text and URLs, and
 * on success the screen shows the server's message and closes.
 */
package com.dradetix.android.ui.activity.task.shop;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.entity.request.BusinessConfirmSubmitRequest;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.android.ui.adapter.UploadImageAdapter;
import com.dradetix.android.utils.ImageLoader;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.utils.DradetixUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务提交确认
 */
public class TaskShopConfirmActivity extends TitleBarActivity {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rv_imgs)
    RecyclerView rvImgs;

    /**
     * Holds the picked images. Whether its image list is empty decides whether confirm uploads
     * before submitting.
     */
    private UploadImageAdapter mUploadImageAdapter;

    public static void start(Activity activity, String receiveId){
        // The receive id travels as the "receiveId" extra, which getReceiveId reads back.
        Intent intent = new Intent(activity, TaskShopConfirmActivity.class);
        intent.putExtra("receiveId", receiveId);
        DradetixUtils.startActivity(intent);
    }

    private String getReceiveId(){
        return getIntent().getStringExtra("receiveId");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_shop_confirm;
    }

    @Override
    protected void initView() {
        mUploadImageAdapter = new UploadImageAdapter(this, new ArrayList<>());
        // Caps the adapter at four images. getUsableImageNumer then gives the free slots; for
        // example, one picked image leaves three for the selector.
        mUploadImageAdapter.setMaxImageNumber(4);
        mUploadImageAdapter.setOnUploadImageClickListener((position, data) -> {
                    // The click position and data are ignored; every click opens the selector
                    // limited to the free slots.
                    ImageLoader.startSelectPictureWithMax(this, null, mUploadImageAdapter.getUsableImageNumer());
                }
        );

        // Two columns, so four images fill two rows.
        rvImgs.setLayoutManager(new GridLayoutManager(this, 2));
        rvImgs.setAdapter(mUploadImageAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped before the request code is checked.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // 100: image selection request
        if (requestCode == 100) {
            List<String> uriList = ImageLoader.onImageSelectActivityResult(requestCode, resultCode, data);
            // A null or empty selection leaves the adapter unchanged.
            if (uriList != null && uriList.size() > 0) {
                mUploadImageAdapter.addImages(uriList);
            }
        }
    }

    @OnClick({R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:

                // The text is read before any upload, so edits made while uploading are not sent.
                // It is not checked and may be empty.
                String content = etContent.getText().toString();
                // With images, submission waits for the upload to finish. Without images, it
                // submits at once with an empty URL string.
                if (mUploadImageAdapter.getImageStrList().size() > 0){
                    HttpRepository.getUploadRepository()
                            .uploadMultFileByOss(mUploadImageAdapter.getImageStrList())
                            .subscribe(new BaseHandleProgressSubscriber<List<String>>(this, this) {
                                @Override
                                protected void onSuccess(List<String> data) {
                                    // Joins the URLs in the order returned; for example, [a, b, c]
                                    // becomes "a,b,c".
                                    String imgurls = "";
                                    for (String url : data) {
                                        if (TextUtils.isEmpty(imgurls)) {
                                            imgurls += url;
                                        }else {
                                            imgurls += "," + url;
                                        }
                                    }
                                    BusinessConfirmSubmitRequest request = new BusinessConfirmSubmitRequest(getReceiveId(), content, imgurls);
                                    requestConfirmSubmit(request);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // On upload failure only the base error handling runs, so
                                    // nothing is submitted and the screen stays open.
                                    super.onError(e);
                                }
                            });

                }else {
                    BusinessConfirmSubmitRequest request = new BusinessConfirmSubmitRequest(getReceiveId(), content, "");
                    requestConfirmSubmit(request);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Shared by both confirm branches. On success it shows the server's message and finishes.
     */
    public void requestConfirmSubmit(BusinessConfirmSubmitRequest request){
        HttpRepository.getTaskRepository().businessTaskConfirmSubmit(request)
                .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(this, this) {
                    @Override
                    protected void onSuccess(BaseResponse data) {
                        DradetixUtils.toast(data.getMessage());
                        finish();
                    }
                });
    }
}
