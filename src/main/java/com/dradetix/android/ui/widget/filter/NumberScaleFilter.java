/*
 * Android InputFilter for decimal input. filter builds the text that the edit would produce, then
 * either rejects the edit entirely, returns null to accept the source as it is, or returns the
 * cleaned replacement.
 */
package com.dradetix.android.ui.widget.filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 数字输入过滤：只允许一个小数点，小数点后最多 scale 位；以小数点开头时自动补 0
 */
public class NumberScaleFilter implements InputFilter {

    private final int scale;

    public NumberScaleFilter(int scale) {
        this.scale = scale;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Any character in the inserted text that is not a digit or a dot is dropped.
        StringBuilder input = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if ((c >= '0' && c <= '9') || c == '.') {
                input.append(c);
            }
        }
        String result = dest.subSequence(0, dstart) + input.toString()
                + dest.subSequence(dend, dest.length());
        int dot = result.indexOf('.');
        if (dot >= 0) {
            // 多个小数点
            if (result.indexOf('.', dot + 1) >= 0) {
                return "";
            }
            // 小数位数超出
            if (result.length() - dot - 1 > scale) {
                return "";
            }
            // 不允许小数时不能输入小数点
            if (scale <= 0) {
                return "";
            }
        }
        // 第一个字符输入小数点时变为 "0."
        if (dstart == 0 && input.length() > 0 && input.charAt(0) == '.') {
            input.insert(0, '0');
        }
        // Returning null tells the framework to keep the original source, spans included.
        if (input.length() == end - start && input.toString().contentEquals(source.subSequence(start, end))) {
            return null;
        }
        return input;
    }
}
