/*
 * Shared span builder for the concrete parsers. Blank or empty display text becomes an image
 * chosen by getDrawableId. Any other text gets getColor as its colour and, when a listener exists,
 * a ClickableSpan that reports the parser, text, decoded pair and raw bizKey.
 */
package com.dradetix.richeditext.strategy;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;

import com.dradetix.richeditext.VerticalImageSpan;
import com.dradetix.richeditext.base.AbstractRichParser;
import com.dradetix.richeditext.base.OnSpannableClickListener;

/**
 * 通用解析器：显示文字为空白时（如表情）整段显示为 getDrawableId 的图片，
 * 否则以 getColor 着色，设置了监听时可点击。
 */
public abstract class NormalRichParser extends AbstractRichParser {

    public NormalRichParser(OnSpannableClickListener listener) {
        super(listener);
    }

    /**
     * 片段的图片（显示文字为空白时使用），pair 为 (bizKey, 显示文字)
     */
    protected abstract int getDrawableId(Pair<String, String> pair);

    /**
     * 片段文字的颜色
     */
    protected int getColor() {
        return Color.parseColor("#22716F");
    }

    @Override
    protected SpannableString getSpannable(Context context, final String bizKey, final String content) {
        // Decoded once here so the click handler below hands the listener the JSON-derived (id,
        // name) rather than the raw strings.
        final Pair<String, String> pair = getPair(bizKey, content);
        // Null or empty content becomes one space, so the spans below cover at least one
        // character, which EXCLUSIVE_EXCLUSIVE spans need.
        String text = TextUtils.isEmpty(content) ? " " : content;
        SpannableString spannable = new SpannableString(text);
        // Whitespace-only text such as "  " trims to empty and takes the image branch; "@Tom "
        // does not.
        if (TextUtils.isEmpty(text.trim())) {
            // The image chooser gets the raw (bizKey, content), not the JSON-decoded pair from
            // getPair.
            int drawableId = getDrawableId(new Pair<>(bizKey, content));
            // An id of 0 means no image: the spaces are returned unstyled, yet still marked by
            // createSpannable because their length is above zero.
            if (drawableId != 0) {
                spannable.setSpan(new VerticalImageSpan(context, drawableId), 0, text.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return spannable;
        }
        // Colours the text even without a listener, so non-clickable fragments still look the
        // same.
        spannable.setSpan(new ForegroundColorSpan(getColor()), 0, text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (mListener != null) {
            // ClickableSpan by default paints the link colour with an underline; updateDrawState
            // below replaces that with getColor and no underline.
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // Passes the captured display text, the decoded pair and the original bizKey
                    // string.
                    mListener.onClick(NormalRichParser.this, content, pair, bizKey);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(getColor());
                    ds.setUnderlineText(false);
                }
            }, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
