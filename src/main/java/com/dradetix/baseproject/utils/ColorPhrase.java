/*
 * Builds a colored CharSequence from a pattern in a single left-to-right pass. Text outside
 * separator pairs gets the outer color, text between a left and a right separator gets the inner
 * color, and the separators themselves are dropped. Each setter returns this and resets the cached
 * result. format therefore builds once and then returns the same builder on later calls until a
 * setter runs.
 */
package com.dradetix.baseproject.utils;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * 给一段文字按分隔符分段着色
 * 例：ColorPhrase.from("帖子 <12>").withSeparator("<>").innerColor(red).outerColor(gray).format()
 * 得到 "帖子 12"，其中 "12" 为 innerColor，其余为 outerColor，分隔符本身被去掉
 */
public class ColorPhrase {

    private final CharSequence mPattern;
    private char mLeftSeparator = '{';
    private char mRightSeparator = '}';
    private int mInnerColor = Color.RED;
    private int mOuterColor = Color.BLACK;
    /**
     * Cached output of format; null means it must be rebuilt.
     */
    private CharSequence mFormatted;

    private ColorPhrase(CharSequence pattern) {
        mPattern = pattern;
    }

    public static ColorPhrase from(CharSequence pattern) {
        // A null pattern is treated as empty, and format then returns an empty builder.
        return new ColorPhrase(pattern == null ? "" : pattern);
    }

    /**
     * @param separator 两个字符：左分隔符和右分隔符，如 "<>"、"{}"
     */
    public ColorPhrase withSeparator(String separator) {
        if (separator == null || separator.length() != 2) {
            throw new IllegalArgumentException("separator must be 2 characters, such as \"{}\"");
        }
        mLeftSeparator = separator.charAt(0);
        mRightSeparator = separator.charAt(1);
        mFormatted = null;
        return this;
    }

    public ColorPhrase innerColor(int color) {
        mInnerColor = color;
        mFormatted = null;
        return this;
    }

    public ColorPhrase outerColor(int color) {
        mOuterColor = color;
        mFormatted = null;
        return this;
    }

    public CharSequence format() {
        if (mFormatted != null) {
            return mFormatted;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        StringBuilder segment = new StringBuilder();
        boolean inner = false;
        // A left separator inside an open pair, or a right separator outside one, is kept as
        // literal text. For example, "a}b{c{d}" gives "a}b" in the outer color and "c{d" in the
        // inner color.
        for (int i = 0; i < mPattern.length(); i++) {
            char c = mPattern.charAt(i);
            if (!inner && c == mLeftSeparator) {
                appendColored(builder, segment, mOuterColor);
                inner = true;
            } else if (inner && c == mRightSeparator) {
                appendColored(builder, segment, mInnerColor);
                inner = false;
            } else {
                segment.append(c);
            }
        }
        // 未闭合的分隔符按外部颜色处理
        appendColored(builder, segment, inner ? mInnerColor : mOuterColor);
        mFormatted = builder;
        return mFormatted;
    }

    private static void appendColored(SpannableStringBuilder builder, StringBuilder segment, int color) {
        // Empty segments are skipped, so "{}" adds nothing and no zero-length spans are created.
        if (segment.length() == 0) {
            return;
        }
        int start = builder.length();
        builder.append(segment);
        // EXCLUSIVE_EXCLUSIVE, so text appended later does not inherit this segment's color.
        builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        segment.setLength(0);
    }

    @Override
    public String toString() {
        return format().toString();
    }
}
