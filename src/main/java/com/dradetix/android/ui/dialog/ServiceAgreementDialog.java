/*
 * Shows a consent dialog whose agree and decline buttons report through OnAgreementResultListener.
 * The dialog itself is passed along, so the caller decides whether to dismiss it. The two
 * bracketed titles in the notice are colored and made clickable, opening the user agreement or the
 * privacy policy.
 */
package com.dradetix.android.ui.dialog;

import android.app.Activity;
import android.text.SpannableString;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dradetix.android.R;
import com.dradetix.baseproject.base.BaseDialog;
import com.dradetix.baseproject.utils.span.SpannableTextUtils;
import com.dradetix.baseproject.utils.span.TextClickableSpan;

public class ServiceAgreementDialog extends BaseDialog {
    public ServiceAgreementDialog(Activity context, OnAgreementResultListener listener) {
        super(context, R.layout.dialog_service_agreement, false);
        // Blocks back and outside taps, so the dialog ends only through one of the two buttons.
        getDialog().setCancelable(false);

        getView(R.id.tv_yes).setOnClickListener(v -> listener.onAgreementResult(this, true));
        getView(R.id.tv_no).setOnClickListener(v -> listener.onAgreementResult(this, false));

        final int color = ContextCompat.getColor(context, R.color.theme_color);
        final String str1 = "请你务必审慎阅读、充分理解“服务协议”和“隐私政策”各条款，包括但不限于：" +
                "为了向你提供即时通讯、内容分析等服务，我们需要收集你的设备信息、操作日志等个人信息。\n" +
                "你可阅读《用户协议》和《隐私政策》了解详细信息。如你同意，请点击“同意”开始接受我们的服务";
        final String str2 = "《用户协议》";
        final String str3 =  "《隐私政策》";

        // The inner call marks 《用户协议》 and the outer call marks 《隐私政策》, both in the theme color
        // with their own click spans. The search strings include the 《》 brackets, so they differ
        // from the quoted “服务协议” and “隐私政策” earlier in the text.
        SpannableString spannable = SpannableTextUtils.getColorfulString(
                SpannableTextUtils.getColorfulString(str1, str2, color, new TextClickableSpan(){
                    @Override
                    public void onClick(View widget) {
                        listener.onUserAgreementOpen();
                    }
                }), str1, str3, color, new TextClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        listener.onPrivacyAgreementOpen();
                    }
                });

        getTextView(R.id.tv_content).setText(spannable);
    }

    public interface OnAgreementResultListener {
        void onAgreementResult(ServiceAgreementDialog dialog, boolean agreement);
        void onUserAgreementOpen();
        void onPrivacyAgreementOpen();
    }
}
