/*
 * Shows an agreement checkbox line: small grey text with a checkbox drawable on its left, in which
 * two bracketed document titles are colored and clickable. Tapping the view toggles the selected
 * state of the inner text view. isSelected reports that inner state, so callers can read from this
 * view whether the user agreed. Clicking a title goes to the AgreementListener if one is set,
 * otherwise it opens AgreementActivity directly.
 */
package com.dradetix.android.ui.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradetix.android.R;
import com.dradetix.android.ui.activity.common.AgreementActivity;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.utils.span.SpannableTextUtils;
import com.dradetix.baseproject.utils.span.TextClickableSpan;
import com.dradetix.baseproject.widget.span.ClickSpanTextView;

public class AgreementView extends FrameLayout {

    public void setAgreementListener(AgreementListener agreementListener) {
        this.agreementListener = agreementListener;
    }

    private AgreementListener agreementListener;

    public AgreementView(@NonNull Context context) {
        this(context, null);
    }

    public AgreementView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AgreementView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ClickSpanTextView clickSpanTextView = new ClickSpanTextView(context);
        addView(clickSpanTextView,new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        clickSpanTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        clickSpanTextView.setTextColor(Color.parseColor("#666666"));
        clickSpanTextView.setCompoundDrawablePadding(DradetixUtils.dip2px(getContext(), 8));
        clickSpanTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.selector_checkbox_agree, 0, 0, 0);
        // Sets the child's state from isSelected below, which reads the child itself, so each tap
        // flips the checkbox drawable between its states.
        setOnClickListener(v -> clickSpanTextView.setSelected(!isSelected()));

        clickSpanTextView.setText(getAgreementText());
    }

    @Override
    public boolean isSelected() {
        // The selection lives on the inner text view added in the constructor; when there is no
        // child, the frame's own state is returned.
        if (getChildCount() >0) {
            return getChildAt(0).isSelected();
        }
        return super.isSelected();
    }

    /**
     * Builds text reading roughly "agree to the account User Service Agreement and User Privacy
     * Policy", with each bracketed title colored with colorAccent and made clickable. The inner
     * call spans the first title, and the outer call takes that result with the base string to add
     * the second title's span.
     */
    protected SpannableString getAgreementText() {
        String baseString = "同意账号" +
                "《用户服务协议》" +
                "及" +
                "《用户隐私政策》" +
                "";
        int color = getResources().getColor(R.color.colorAccent);
        String key1 = "《用户服务协议》";
        String key2 = "《用户隐私政策》";
        return SpannableTextUtils.getColorfulString(
                SpannableTextUtils.getColorfulString(
                        baseString, key1,
                        color, new TextClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                // A set listener takes over the click; without one,
                                // AgreementActivity is opened directly, with a different argument
                                // for each of the two titles.
                                if (agreementListener != null) {
                                    agreementListener.onReadUserRule();
                                } else {
                                    AgreementActivity.start(2);
                                }
                            }
                        }
                ),
                baseString, key2,
                color, new TextClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (agreementListener != null) {
                            agreementListener.onReadPrivacyPolicy();
                        } else {
                            AgreementActivity.start(3);
                        }
                    }
                }
        );
    }

    public interface AgreementListener {
        void onReadUserRule();
        void onReadPrivacyPolicy();
    }

}
