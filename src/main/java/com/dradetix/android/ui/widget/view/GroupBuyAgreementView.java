/*
 * Supplies the parent agreement view with its sentence, in which the bracketed agreement title is
 * drawn in the accent color and opens article 13 when tapped.
 */
package com.dradetix.android.ui.widget.view;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;

import com.dradetix.android.R;
import com.dradetix.android.ui.activity.aaocean.ArticleDetailsActivity;
import com.dradetix.baseproject.utils.span.SpannableTextUtils;
import com.dradetix.baseproject.utils.span.TextClickableSpan;

public class GroupBuyAgreementView extends AgreementView {
    public GroupBuyAgreementView(Context context) {
        super(context);
    }

    public GroupBuyAgreementView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GroupBuyAgreementView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected SpannableString getAgreementText() {
        // The highlighted phrase must appear in the full text exactly as written, or no span can
        // be placed on it.
        String agreementText = "同意账号" + "《自动拼团用户协议》";
        SpannableString spStr = SpannableTextUtils.getColorfulString(
                agreementText,
                "《自动拼团用户协议》",
                getResources().getColor(R.color.colorAccent),
                new TextClickableSpan() {
                    // Runs when the colored title is tapped, opening the article with id 13.
                    @Override
                    public void onClick(View widget) {
                        //《自动拼团用户协议》
                        ArticleDetailsActivity.start(13);
                    }
                }
        );

        // The parent view decides where this span text is shown.
        return spStr;
    }
}
