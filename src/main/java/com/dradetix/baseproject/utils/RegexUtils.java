/*
 * Checks text against regular expressions, including a simple mobile-number check of '1' followed
 * by ten digits.
 */
package com.dradetix.baseproject.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 正则校验工具
 */
public class RegexUtils {

    /**
     * 简单手机号：1开头的11位数字
     */
    public static final String REGEX_MOBILE_SIMPLE = "^[1]\\d{10}$";

    public static boolean isMobileSimple(CharSequence input) {
        return isMatch(REGEX_MOBILE_SIMPLE, input);
    }

    public static boolean isMatch(String regex, CharSequence input) {
        // Null or empty input is false before any matching. Pattern.matches compiles the regex on
        // each call and needs the whole input to match, so twelve digits fail.
        return !TextUtils.isEmpty(input) && Pattern.matches(regex, input);
    }
}
