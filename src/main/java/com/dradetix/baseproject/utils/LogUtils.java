/*
 * Sends debug messages to Timber under a default tag, or under a caller's tag when one is given.
 */
package com.dradetix.baseproject.utils;

import timber.log.Timber;

/**
 * 调试日志输出，经由 Timber（只有种下 Tree 时才会输出）
 */
public class LogUtils {

    private static final String DEFAULT_TAG = "Dradetix";

    public static void debugInfo(String msg) {
        debugInfo(DEFAULT_TAG, msg);
    }

    public static void debugInfo(String tag, String msg) {
        // A null or empty tag falls back to the default. Passing msg as a "%s" argument keeps any
        // '%' in it from being read as a format specifier.
        Timber.tag(tag == null || tag.isEmpty() ? DEFAULT_TAG : tag).d("%s", msg);
    }
}
