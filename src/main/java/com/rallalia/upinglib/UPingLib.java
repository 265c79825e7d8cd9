package com.rallalia.upinglib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.rallalia.upinglib.i.UPingAuthListener;
import com.rallalia.upinglib.utils.UPingUtils;

import java.util.Locale;

/**
 * Description 需要unping支持的sdk
 */
public class UPingLib {
    private static UPingLib instance;

    UPingLib() {
    }

    /**
     * Creates the one shared instance on first use, so the package name and listener set here are
     * shared by all callers.
     */
    public static UPingLib getInstance() {
        if (instance == null) {
            synchronized (UPingLib.class) {
                if (instance == null) {
                    instance = new UPingLib();
                }
            }
        }
        return instance;
    }

    private String pkgName = "";

    // 授权监听器
    private UPingAuthListener uPingAuthListener = null;

    public void init(Context context) {
        this.pkgName = context.getPackageName();
    }

    /**
     * 启动U评授权
     *
     * @param activity activity
     */
    public void startAuth(Activity activity) {
        // Throws if init was never called; if U评 is missing, a toast is shown and nothing is
        // launched.
        if (!checkUpingAction(activity))
            return;

        // The check comes after the install check, so a missing listener is only reported when U评
        // is present.
        if (uPingAuthListener == null)
            throw new RuntimeException("请先注册认证监听：UPingAuthListener!");

        String url = String.format(Locale.getDefault(), "uping://api/login/third?appName=%s&return=%s&pkgName=%s",
                UPingUtils.getAppName(activity),
                Base64.encodeToString("upinglib://api/auth".getBytes(), Base64.NO_WRAP), pkgName);
        goUpingAction(activity, url);
    }

    public void goUpingUserInfo(Activity activity, String userId, String token) {
        if (!checkUpingAction(activity))
            return;
        // 启动uping
        String url = String.format(Locale.getDefault(), "uping://api/user/info?userId=%s&token=%s", userId, token);
        goUpingAction(activity, url);
    }

    public void goUpingTaskInfo(Activity activity, String taskId, String userId, String token) {
        if (!checkUpingAction(activity))
            return;
        // 启动uping
        String url = String.format(Locale.getDefault(), "uping://api/task/info?taskId=%s&userId=%s&token=%s", taskId, userId, token);
        goUpingAction(activity, url);
    }

    private boolean checkUpingAction(Activity activity) {
        // An empty name means init was not called, because it stores the context's package name.
        if (TextUtils.isEmpty(pkgName))
            throw new RuntimeException("未初始化!");

        // 判断uping是否安装
        if (!UPingUtils.hasAppInstalled(activity, "com.rallalia.uping")) {
            Toast.makeText(activity, "U评未安装", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void goUpingAction(Activity activity, String url) {
        try {
            // 启动uping
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            intent.setPackage("com.rallalia.uping");
            activity.startActivity(intent);
        } catch (Exception e) {
            // Any failure to start, such as no activity in U评 matching the URL, is reported as an
            // outdated U评 version.
            Toast.makeText(activity, "U评版本过低，请先升级", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 注册U评认证监听器，不用了立即释放
     */
    public void registerUPingAuthListener(UPingAuthListener uPingAuthListener) {
        this.uPingAuthListener = uPingAuthListener;
    }

    public void unRegisterUPingAuthListener() {
        this.uPingAuthListener = null;
    }

    public UPingAuthListener getUPingAuthListener() {
        return uPingAuthListener;
    }
}
