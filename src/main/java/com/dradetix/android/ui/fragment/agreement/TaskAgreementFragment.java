/*
 * Overlay variant of AgreementFragment for task agreements and rules. It shows a title chosen by
 * type, which the server title may replace. It renders the content through the parent. When the
 * user taps agree, it stores a per-type flag in SPUtils and removes itself from the parent
 * fragment manager.
 */
package com.dradetix.android.ui.fragment.agreement;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dradetix.android.R;
import com.dradetix.android.entity.agreement.SystemHelpBean;
import com.dradetix.android.http.repository.SystemRepository;
import com.dradetix.baseproject.utils.SPUtils;

/**
 * 任务协议/规则浮层：显示协议内容，点"我已阅读并同意"后记住并移除自身
 * type：5 商家任务协议，6 任务用户规则，7 任务商户规则
 */
public class TaskAgreementFragment extends AgreementFragment {

    /**
     * Title view. It starts with the type-based default and may be replaced after the content
     * loads.
     */
    private TextView mTvTitle;

    /**
     * Builds the same "type" argument as the parent, but returns the overlay subclass.
     */
    public static TaskAgreementFragment newInstance(int type) {
        TaskAgreementFragment fragment = new TaskAgreementFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_agreement;
    }

    @Override
    protected void initView(View rootView) {
        // The parent binds mWebView. That must happen before content arrives, because showContent
        // skips rendering when the WebView is null.
        super.initView(rootView);
        mTvTitle = rootView.findViewById(R.id.tv_agreement_title);
        // A type-based title is shown immediately, before the request completes.
        mTvTitle.setText(getDefaultTitle());
        // 浮层拦截点击，避免点到下面的页面
        rootView.setOnClickListener(v -> {
        });
        rootView.findViewById(R.id.tv_agree).setOnClickListener(v -> {
            // For unknown types the key is null: nothing is saved, but the overlay is still
            // removed.
            String key = getAgreeKey();
            if (key != null) {
                SPUtils.getInstance().saveBoolean(key, true);
            }
            // commitAllowingStateLoss lets the removal go through even after the host has saved
            // its state, which commit would reject.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        });
    }

    @Override
    protected void showContent(SystemHelpBean bean) {
        super.showContent(bean);
        // The server title replaces the default only when it is non-null and non-empty.
        if (bean != null && bean.getTitle() != null && !bean.getTitle().isEmpty()) {
            mTvTitle.setText(bean.getTitle());
        }
    }

    /**
     * Types 5, 6 and 7 have their own titles. Every other type, including the user agreement, gets
     * "任务用户协议".
     */
    private String getDefaultTitle() {
        switch (getType()) {
            case SystemRepository.SYSTEM_HELP_TYPE_TASK_SHOP_AGREEMENT:
                return "商家任务协议";
            case SystemRepository.SYSTEM_HELP_TYPE_TASK_USER_RULE:
                return "任务用户规则";
            case SystemRepository.SYSTEM_HELP_TYPE_TASK_SHOP_RULE:
                return "任务商户规则";
            default:
                return "任务用户协议";
        }
    }

    /**
     * 同意后保存的标记，TaskContainerFragment 据此决定是否再显示
     */
    private String getAgreeKey() {
        // Only the four task types have a preference key. Any other type returns null, so agreeing
        // to it is not remembered.
        switch (getType()) {
            case SystemRepository.SYSTEM_HELP_TYPE_TASK_SHOP_AGREEMENT:
                return "sp_agreed_task_shop_agreement";
            case SystemRepository.SYSTEM_HELP_TYPE_TASK_USER_RULE:
                return "sp_agreed_task_user_rule";
            case SystemRepository.SYSTEM_HELP_TYPE_TASK_SHOP_RULE:
                return "sp_agreed_task_shop_rule";
            case SystemRepository.SYSTEM_HELP_TYPE_TASK_USER_AGREEMENT:
                return "sp_agreed_task_user_agreement";
            default:
                return null;
        }
    }
}
