/*
 * Checks a server-reported Android version against this build's version code and, when a newer one
 * exists, shows an update dialog through AllenVersionChecker that downloads the APK into the app's
 * cache directory. startCheck fetches the version asynchronously and reads a stored
 * "update_ignore_date" timestamp, so a user who cancelled an optional prompt is not asked again on
 * the same calendar day. The dialog's cancel listener writes that timestamp. downloadTradeApk uses
 * the same download path for a fixed APK, with no version comparison.
 */
package com.dradetix.android.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.allenliu.versionchecklib.callback.OnCancelListener;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.dradetix.android.R;
import com.dradetix.android.app.BaseHandleSubscriber;
import com.dradetix.android.entity.AndroidVersionBean;
import com.dradetix.android.http.HttpOceanRepository;
import com.dradetix.android.ui.dialog.VersionDialog;
import com.dradetix.baseproject.base.activity.BaseActivity;
import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.utils.FileUtils;
import com.dradetix.baseproject.utils.SPUtils;

import java.util.Date;

public class VersionCheckUtils  {

    /**
     * showUpdateTip marks a check the user asked for: it makes an up-to-date result show a toast,
     * and it bypasses the same-day ignore rule, so the dialog appears even after an earlier cancel
     * that day.
     */
    public static void startCheck(final BaseActivity activity, final boolean showUpdateTip){
        HttpOceanRepository.getSystemRepository().getAndroidVersion()
                .subscribe(new BaseHandleSubscriber<AndroidVersionBean>(activity){
                    @Override
                    protected void onSuccess(AndroidVersionBean data) {
                        // 101 is the version code of this build
                        boolean haveNewVersion = data.getVersion_code() > 101;
                        if(!haveNewVersion){
                            if (showUpdateTip){
                                DradetixUtils.toast("当前是最新版本！");
                            }
                            return;
                        }

                        boolean forceUpdate = data.isForceUpdate();
                        // Holds the epoch milliseconds saved by onCancel below.
                        long lastUpdateIgnoreDate = SPUtils.getInstance().getLong("update_ignore_date");
                        boolean todayIsUpdateIgnoreDate = false;
                        try {
                            Date updateIgnoreDate = new Date(lastUpdateIgnoreDate);
                            Date today = new Date(System.currentTimeMillis());
                            // Compares year, month and day of month in the device's default time
                            // zone. For example, a cancel at 23:50 and a check at 00:10 the next
                            // day fall on different dates, so the prompt returns.
                            todayIsUpdateIgnoreDate = updateIgnoreDate.getYear() == today.getYear()
                                    && updateIgnoreDate.getMonth() == today.getMonth()
                                    && updateIgnoreDate.getDate() == today.getDate();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Returns only when all three hold: the update is optional, it was ignored
                        // today, and the check was automatic. A forced update or a manual check
                        // always goes on to the dialog.
                        if (!forceUpdate && todayIsUpdateIgnoreDate && !showUpdateTip){
                            return;
                        }

                        String url = data.getLink();
                        String desc = data.getDescription();
                        UIData uiData = UIData.create().setTitle("发现新版本")
                                .setDownloadUrl(url)
                                .setContent(desc);
                        uiData.getVersionBundle().putString("version", data.getVersion());
                        // This flag is read back in the custom dialog to decide whether the cancel
                        // button is shown.
                        uiData.getVersionBundle().putBoolean("force", forceUpdate);
                        AllenVersionChecker.getInstance().downloadOnly(uiData)
                                .setDownloadAPKPath(FileUtils.getCacheFile(activity, true).getAbsolutePath() + "/")
                                .setForceRedownload(true)
                                .setForceUpdateListener(forceUpdate? new ForceUpdateListener() {
                                    @Override
                                    public void onShouldForceUpdate() {

                                    }
                                }:null)
                                .setCustomVersionDialogListener(new CustomVersionDialogListener() {
                                    @Override
                                    public Dialog getCustomVersionDialog(Context context, UIData versionBundle) {
                                        // The dialog is built from the context the library passes
                                        // in, cast to Activity because VersionDialog takes an
                                        // Activity.
                                        Activity activity = (Activity) context;
                                        VersionDialog dialog = new VersionDialog(activity);
                                        dialog.setupData(data);
                                        // For a forced update the cancel button is hidden, so that
                                        // button cannot dismiss the dialog.
                                        dialog.getView(R.id.versionchecklib_version_dialog_cancel).setVisibility(uiData.getVersionBundle().getBoolean("force") ? View.GONE : View.VISIBLE);
                                        return dialog.getDialog();
                                    }
                                })
                                .setOnCancelListener(new OnCancelListener() {
                                    @Override
                                    public void onCancel() {
                                        // The saved time makes later automatic checks on the same
                                        // day skip an optional update.
                                        SPUtils.getInstance().saveLong("update_ignore_date", System.currentTimeMillis());
                                    }
                                }).executeMission(activity);
                    }
                });
    }
    /**
     * Offers a fixed APK through the same downloader with force set to false. No version check or
     * ignore date applies here, and no cancel listener records anything.
     */
    public static void downloadTradeApk(Activity activity) {
        UIData uiData = UIData.create().setTitle("温馨提示").setContent("外汇交易需要使用专用APP");
        uiData.setDownloadUrl("http://apk.example/uploads/20221101/605960cb986ed25920adbb8800534642.apk");
        uiData.getVersionBundle().putString("version", "1");
        uiData.getVersionBundle().putBoolean("force", false);
        AllenVersionChecker.getInstance().downloadOnly(uiData)
                .setDownloadAPKPath(FileUtils.getCacheFile(activity, true).getAbsolutePath() + "/")
                .setForceRedownload(true)
                .executeMission(activity);
    }
}
