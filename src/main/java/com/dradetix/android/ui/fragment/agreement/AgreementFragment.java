/*
 * Loads a help or agreement text by type from the system repository and renders its HTML in a
 * WebView. Subclasses change the layout and override showContent to add their own handling.
 */
package com.dradetix.android.ui.fragment.agreement;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleProgressSubscriber;
import com.dradetix.android.entity.agreement.SystemHelpBean;
import com.dradetix.android.http.HttpRepository;
import com.dradetix.baseproject.base.fragment.BaseFragment;

/**
 * 协议/关于我们内容页，type 见 SystemRepository.SYSTEM_HELP_TYPE_*
 */
public class AgreementFragment extends BaseFragment {

    /**
     * Protected so subclasses can share the same WebView once initView has bound it.
     */
    protected WebView mWebView;

    public static AgreementFragment newInstance(int type) {
        AgreementFragment fragment = new AgreementFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    protected int getType() {
        // Falls back to type 1 when the arguments or the "type" key are missing.
        return getArguments() == null ? 1 : getArguments().getInt("type", 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_agreement;
    }

    @Override
    protected void initView(View rootView) {
        mWebView = rootView.findViewById(R.id.web_agreement);
    }

    @Override
    protected void initData() {
        // The request is issued from initData. This fragment is passed as both owner and progress
        // host of the subscriber, and success goes to showContent.
        HttpRepository.getSystemRepository().getSystemHelpInfo(getType())
                .subscribe(new BaseHandleProgressSubscriber<SystemHelpBean>(this, this) {
                    @Override
                    protected void onSuccess(SystemHelpBean bean) {
                        showContent(bean);
                    }
                });
    }

    protected void showContent(SystemHelpBean bean) {
        // Skips rendering when the response is null or the WebView is not yet bound.
        if (bean == null || mWebView == null) {
            return;
        }
        // Null content becomes an empty string, so the page is simply blank.
        String content = bean.getContent() == null ? "" : bean.getContent();
        // The server HTML is loaded with no base URL as UTF-8 text/html.
        mWebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }
}
