/*
 * Makes one range of a TextView's text a colored, non-underlined clickable span that reports the
 * range, a user id and the TextView to a listener. The span is built on a copy of the given text,
 * and the TextView's text is always replaced with that copy, even when the range is invalid.
 */
package com.dradetix.android.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

/**
 * TextView 中可点击的用户名片段
 */
public class TextViewUtils {

    private TextViewUtils() {
    }

    /**
     * 用户名片段被点击时回调
     */
    public interface OnSpanTextClickListener {
        /**
         * @param clickedStart 片段在文字中的起点
         * @param clickedEnd   片段在文字中的终点
         * @param userId       片段对应的用户
         * @param view         所在的 TextView
         * @param longClick    是否长按（目前的片段只报告点击，总为 false）
         */
        void setSpanText(int clickedStart, int clickedEnd, long userId, TextView view, boolean longClick);
    }

    /**
     * 把 text 中 [start, end) 设为 color 色的可点击片段，点击时回调 listener，其余文字不变
     */
    public static void setSpanText(final TextView textView, CharSequence text, final int start,
                                   final int end, final long userId, @ColorInt final int color,
                                   final OnSpanTextClickListener listener) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // The range must satisfy 0 ≤ start < end ≤ length. Otherwise the text is set plain, with
        // no span and no movement-method change.
        if (start >= 0 && end <= builder.length() && start < end) {
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (listener != null) {
                        // Values captured at build time are reported, and longClick is always
                        // false because only onClick is overridden.
                        listener.setSpanText(start, end, userId, textView, false);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(color);
                    // Overriding updateDrawState replaces the default link look with the given
                    // color and no underline.
                    ds.setUnderlineText(false);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Without LinkMovementMethod, touches on a ClickableSpan never reach onClick.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        textView.setText(builder);
    }
}
