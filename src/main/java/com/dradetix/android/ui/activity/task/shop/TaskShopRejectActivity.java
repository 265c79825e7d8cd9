/*
 * Collects a rejection reason for a receive id and submits it. Confirm is refused with a toast
 * while the reason is empty. Otherwise a BusinessRejectSubmitRequest is sent with the receive id,
 * the reason and an empty third argument. On success the server's message is shown and the screen
 * closes.
 */
package com.dradetix.android.ui.activity.task.shop;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.entity.request.BusinessRejectSubmitRequest;
import com.dradetix.android.entity.response.BaseResponse;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.utils.DradetixUtils;

/**
 * 任务驳回
 */
public class TaskShopRejectActivity extends TitleBarActivity {

    @BindView(R.id.et_content)
    EditText etContent;

    public static void start(Activity activity, String receiveId) {
        Intent intent = new Intent(activity, TaskShopRejectActivity.class);
        intent.putExtra("receiveId", receiveId);
        // The receive id travels as the "receiveId" extra, which getReceiveId reads back.
        DradetixUtils.startActivity(intent);
    }

    private String getReceiveId() {
        return getIntent().getStringExtra("receiveId");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_shop_reject;
    }

    @Override
    protected void initView() {
        // Turns off horizontal scrolling so long reasons wrap onto new lines.
        etContent.setHorizontallyScrolling(false);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                String content = etContent.getText().toString();

                // TextUtils.isEmpty only rejects an empty string here, so whitespace-only text
                // still counts as a reason.
                if (TextUtils.isEmpty(content)) {
                    DradetixUtils.toast("请输入驳回理由");
                    return;
                }

                BusinessRejectSubmitRequest request = new BusinessRejectSubmitRequest(getReceiveId(), content, "");
                // Only the success path finishes the screen. On failure the base subscriber
                // handles the error and the reason stays editable.
                HttpRepository.getTaskRepository().businessTasRejectSubmit(request)
                        .subscribe(new BaseHandleProgressSubscriber<BaseResponse>(this, this) {
                            @Override
                            protected void onSuccess(BaseResponse data) {
                                DradetixUtils.toast(data.getMessage());
                                finish();
                            }
                        });
                break;
            default:
                break;
        }

    }

    @Override
    protected boolean isStatusBarLightMode() {
        return false;
    }

}
