/*
 * Stores the application context once under a lock; later init calls return at once, and every
 * call returns true.
 */
package com.dradetix.android.ui.widget.im;

import android.content.Context;

/**
 * 当前用户资料管理，IM 初始化时初始化一次
 */
public class UserProfileManager {

    private Context appContext;
    private boolean sdkInited = false;

    public synchronized boolean init(Context context) {
        if (sdkInited) {
            return true;
        }
        appContext = context.getApplicationContext();
        sdkInited = true;
        return true;
    }
}
