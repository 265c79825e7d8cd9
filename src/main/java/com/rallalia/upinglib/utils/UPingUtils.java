package com.rallalia.upinglib.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

/**
 * Description 工具类
 */
public class UPingUtils {

    /**
     * 判断目标app是否安装
     *
     * @param context     上下文
     * @param packageName 目标app包名
     * @return true:已安装。false：未安装
     */
    public static boolean hasAppInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        // With no PackageManager, the app counts as not installed.
        if (pm != null) {
            List<PackageInfo> pis = pm.getInstalledPackages(0);
            for (PackageInfo pi : pis) {
                // Matches the exact package name against every installed package.
                if (pi.packageName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 获取应用名称
     *
     * @param context 上下文
     * @return 应用名称
     */
    public static String getAppName(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            // Resolves the label resource id with the caller's resources, or uses the literal label
            // when there is no resource id; only a missing package is caught, giving null.
            int labelRes = packageInfo.applicationInfo.labelRes;
            if (labelRes == 0) {
                return packageInfo.applicationInfo.loadLabel(pm).toString();
            }
            return context.getResources().getString(labelRes);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
}
