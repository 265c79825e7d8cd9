/*
 * Lets the user type feedback text and send it from the title bar's right-hand button. The layout
 * and title bar texts come from the overridden getters, and initData and initView do nothing. On a
 * tap, setRightClick reads the content view and stops with a toast when it is empty. Otherwise it
 * sends the text through SystemRepository.systemFeedback, and only onSuccess shows a toast and
 * closes the screen.
 */
package com.dradetix.android.ui.activity.setting;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.http.repository.SystemRepository;
import com.dradetix.android.ui.widget.view.UserInfoInroduceInputView;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.http.repository.RepositoryManager;
import com.dradetix.baseproject.utils.DradetixUtils;

public class FeedBackActivity extends TitleBarActivity {

    @BindView(R.id.et_feedback_content)
    UserInfoInroduceInputView mEtDynamicContent;

    @BindView(R.id.tv_feedback_contract)
    EditText mTvFeedbackContract;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public String setCenterTitle() {
        return "意见反馈";
    }

    @Override
    public String setRightText() {
        return "提交";
    }

    @Override
    public void setRightClick() {
        // The parent's right-click handling runs first, before the content is checked.
        super.setRightClick();
        String content = mEtDynamicContent.getInputContent();
        // TextUtils.isEmpty is true for both null and "", so neither is ever sent.
        if (TextUtils.isEmpty(content)) {
            DradetixUtils.toast("请输入反馈内容");
            return;
        }
        // Only onSuccess is overridden, so every other outcome of the request is left to
        // BaseHandleProgressSubscriber.
        RepositoryManager.getInstance(SystemRepository.class)
                .systemFeedback(content).subscribe(new BaseHandleProgressSubscriber<Object>(this, this) {
            @Override
            protected void onSuccess(Object data) {
                DradetixUtils.toast("提交成功");
                finish();
            }
        });
    }
}
