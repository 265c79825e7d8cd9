/*
 * Builds SpannableStrings that style the first occurrence of a key inside a text with a color, an
 * optional click span, or an absolute pixel size. The String overloads wrap the text in a new
 * SpannableString and delegate to the SpannableString overloads. Those overloads find the key with
 * indexOf and add spans in place, so several calls can be chained on one object. Null text becomes
 * empty, and a missing, empty or null key leaves the input unchanged.
 */
package com.dradetix.baseproject.utils.span;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;

/**
 * 富文本工具：给文字中的某一段设置颜色、点击、字号
 * 关键字在原文中第一次出现的位置被设置；原文不含关键字时原样返回
 */
public class SpannableTextUtils {

    /**
     * 给 text 中的 key 着色
     */
    public static SpannableString getColorfulString(String text, String key, int color) {
        return getColorfulString(new SpannableString(nonNull(text)), nonNull(text), key, color, null);
    }

    /**
     * 给 text 中的 key 着色并可点击
     */
    public static SpannableString getColorfulString(String text, String key, int color, ClickableSpan clickableSpan) {
        return getColorfulString(new SpannableString(nonNull(text)), nonNull(text), key, color, clickableSpan);
    }

    /**
     * 在已有的 SpannableString 上继续给 key 着色（保留已有的 Span），text 为其原文
     */
    public static SpannableString getColorfulString(SpannableString spannableString, String text, String key, int color) {
        return getColorfulString(spannableString, text, key, color, null);
    }

    /**
     * 在已有的 SpannableString 上继续给 key 着色并可点击（保留已有的 Span），text 为其原文
     */
    public static SpannableString getColorfulString(SpannableString spannableString, String text, String key, int color, ClickableSpan clickableSpan) {
        // Offsets are found in text but applied to spannableString, so both must hold the same
        // characters; for text "abcab" and key "ab" only [0, 2) is styled.
        int start = indexOf(text, key);
        if (start < 0) {
            return spannableString;
        }
        int end = start + key.length();
        // A TextView delivers clicks to this span only when a LinkMovementMethod is set on it.
        if (clickableSpan != null) {
            spannableString.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 把 [start, end) 区间的文字设置为 size（px）
     */
    public static SpannableString getMultiSizeString(SpannableString spannableString, int start, int end, int size) {
        // Out-of-range and empty ranges return the input untouched; with length 5, both [3, 8) and
        // [2, 2) are ignored.
        if (start < 0 || end > spannableString.length() || start >= end) {
            return spannableString;
        }
        spannableString.setSpan(new AbsoluteSizeSpan(size), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 把 text 中的 key 设置为 size（px），spannableString 为 text 的富文本
     */
    public static SpannableString getMultiSizeString(SpannableString spannableString, String text, String key, int size) {
        int start = indexOf(text, key);
        if (start < 0) {
            return spannableString;
        }
        return getMultiSizeString(spannableString, start, start + key.length(), size);
    }

    /**
     * 给 text 中的 key 同时设置颜色和字号（px）
     */
    public static SpannableString getColorfulAndMultiSizeString(String text, String key, int color, int size) {
        // Color and size land on the same range because both calls search the same non-null text
        // for the key.
        SpannableString spannableString = getColorfulString(text, key, color);
        return getMultiSizeString(spannableString, nonNull(text), key, size);
    }

    private static int indexOf(String text, String key) {
        // The empty checks stop an empty key from matching at index 0 and a null text from
        // throwing in indexOf.
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(key)) {
            return -1;
        }
        return text.indexOf(key);
    }

    private static String nonNull(String text) {
        return text == null ? "" : text;
    }
}
