/*
 * Static wrapper around the Umeng analytics SDK: init configures it once, and the other methods
 * forward sign-in, sign-off, resume and pause events. It also holds the pending share listener
 * that WXEntryActivity reports to.
 */
package com.dradetix.sharelib;

import android.app.Activity;
import android.app.Application;

import com.dradetix.sharelib.listener.ThirdShareListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class ShareLib {

    /**
     * Set before a share starts; WXEntryActivity calls it for the share result and then sets it to
     * null, so it fires once.
     */
    public static ThirdShareListener thirdShareListener;

    public static void init(Application application) {
        // Must run before any MobclickAgent call below or in the other wrappers.
        UMConfigure.init(application,"YOUR_UMENG_APP_KEY","default", UMConfigure.DEVICE_TYPE_PHONE, "");
        //设置页面收集统计模型
        //设置页面收集为手动模式，需要集成同学手动埋点
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
        // Crashes are also sent to analytics.
        MobclickAgent.setCatchUncaughtExceptions(true);
        //关闭日志
        UMConfigure.setLogEnabled(false);
    }

    public static void onUserSignIn(String uid) {
        MobclickAgent.onProfileSignIn(uid);
    }

    public static void onUserSignOff() {
        MobclickAgent.onProfileSignOff();
    }

    public static void onActivityResume(Activity activity) {
        MobclickAgent.onResume(activity);
    }

    public static void onActivityPause(Activity activity) {
        MobclickAgent.onPause(activity);
    }
}
