/*
 * Lets the user report one dynamic that arrives in the launching intent. start puts the
 * DynamicListBean under the "data" extra. initView reads it back to show the author's name in the
 * header and to focus the input. Tapping the report button checks that text was entered before
 * sending it through SocialRepository.reportDynamic. The screen closes only after a successful
 * reply.
 */
package com.dradetix.android.ui.activity.social;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.entity.social.DynamicListBean;
import com.dradetix.android.http.repository.SocialRepository;
import com.dradetix.android.ui.widget.view.UserInfoInroduceInputView;
import com.dradetix.baseproject.base.activity.TitleBarActivity;
import com.dradetix.baseproject.http.repository.RepositoryManager;
import com.dradetix.baseproject.utils.DradetixUtils;

import java.util.Locale;

public class ReportDynamicActivity extends TitleBarActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_report_content)
    UserInfoInroduceInputView mEtReportContent;

    public static void start(Activity activity, DynamicListBean dynamic){
        Intent intent = new Intent(activity, ReportDynamicActivity.class);
        intent.putExtra("data", dynamic);
        activity.startActivity(intent);
    }

    /**
     * Reads the dynamic from the intent on every call. It depends on start having stored a
     * DynamicListBean under "data"; a launch without that extra gives null here.
     */
    private DynamicListBean getCurrentDynamic(){
        return (DynamicListBean)getIntent().getSerializableExtra("data");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mTvTitle.setText(String.format(Locale.getDefault(), "举报 %s 的动态", getCurrentDynamic().getUser().getName()));
        // Focus is requested inside a post so it runs after the view is attached and laid out,
        // when the inner edit text can take focus.
        mEtReportContent.post(new Runnable() {
            @Override
            public void run() {
                mEtReportContent.getEtContent().requestFocus();
            }
        });
    }

    @OnClick(R.id.tv_report)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_report) {
            String content = mEtReportContent.getInputContent();
            // Empty or null input shows a hint toast and sends nothing.
            if(TextUtils.isEmpty(content)){
                DradetixUtils.toast(R.string.qingshurujutiyuanyin);
                return;
            }
            report(content);
        }
    }

    private void report(String content){
        // The numeric id is turned into a string for the request. onSuccess shows a toast and
        // closes the screen; any other outcome is left to BaseHandleProgressSubscriber.
        RepositoryManager.getInstance(SocialRepository.class)
                .reportDynamic(String.valueOf(getCurrentDynamic().getId()), content)
                .subscribe(new BaseHandleProgressSubscriber<Object>(this, this){
                    @Override
                    protected void onSuccess(Object result) {
                        DradetixUtils.toast("举报成功");
                        finish();
                    }
                });
    }

    @Override
    public String setCenterTitle() {
        return "举报";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report_dynamic;
    }
}
