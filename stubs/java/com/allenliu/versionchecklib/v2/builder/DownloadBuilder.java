// Stand-in for com.allenliu.versionchecklib.v2.builder.DownloadBuilder (version-check library, not served).
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.allenliu.versionchecklib.callback.OnCancelListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;

/**
 * The options of one update mission. {@link #executeMission(Context)} shows the update dialog (the
 * app's own one when a {@link CustomVersionDialogListener} is set) and wires its buttons: cancel
 * calls the cancel listener (or, for a forced update, the force-update listener); commit would
 * download and install the APK, which is a host action absent here, so it only says so and
 * closes the dialog.
 */
public class DownloadBuilder {

    private static final String TAG = "AllenVersionChecker";

    private final UIData versionBundle;
    private String downloadAPKPath;
    private boolean forceRedownload;
    private ForceUpdateListener forceUpdateListener;
    private CustomVersionDialogListener customVersionDialogListener;
    private OnCancelListener onCancelListener;

    public DownloadBuilder(UIData versionBundle) {
        this.versionBundle = versionBundle;
    }

    public DownloadBuilder setDownloadAPKPath(String downloadAPKPath) {
        this.downloadAPKPath = downloadAPKPath;
        return this;
    }

    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        this.forceRedownload = forceRedownload;
        return this;
    }

    public DownloadBuilder setForceUpdateListener(ForceUpdateListener forceUpdateListener) {
        this.forceUpdateListener = forceUpdateListener;
        return this;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        this.customVersionDialogListener = listener;
        return this;
    }

    public DownloadBuilder setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
        return this;
    }

    public UIData getVersionBundle() {
        return versionBundle;
    }

    /**
     * Shows the update dialog straight on the given context in this stub; the library runs the
     * mission through its own service and activity.
     */
    public void executeMission(Context context) {
        final Dialog dialog;
        if (customVersionDialogListener != null) {
            dialog = customVersionDialogListener.getCustomVersionDialog(context, versionBundle);
        } else {
            dialog = new AlertDialog.Builder(context)
                    .setTitle(versionBundle.getTitle())
                    .setMessage(versionBundle.getContent())
                    .setPositiveButton("立即更新", (d, which) -> onCommit(context, (Dialog) d))
                    .setNegativeButton("以后再说", (d, which) -> onCancelClick((Dialog) d))
                    .create();
        }
        if (dialog == null) {
            return;
        }
        boolean force = forceUpdateListener != null;
        dialog.setCancelable(!force);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(d -> cancelled());
        dialog.show();
        if (customVersionDialogListener != null) {
            View commit = findButton(context, dialog, "versionchecklib_version_dialog_commit");
            View cancel = findButton(context, dialog, "versionchecklib_version_dialog_cancel");
            if (commit != null) {
                commit.setOnClickListener(v -> onCommit(context, dialog));
            }
            if (cancel != null) {
                cancel.setOnClickListener(v -> onCancelClick(dialog));
            }
        }
    }

    private static View findButton(Context context, Dialog dialog, String idName) {
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        return id == 0 ? null : dialog.findViewById(id);
    }

    private void onCommit(Context context, Dialog dialog) {
        // 下载安装包需要宿主环境，此处只提示
        Log.i(TAG, "APK download requested (not available on this host): " + versionBundle.getDownloadUrl()
                + " -> " + downloadAPKPath + (forceRedownload ? " (redownload)" : ""));
        Toast.makeText(context.getApplicationContext(), "无法下载更新", Toast.LENGTH_SHORT).show();
        if (forceUpdateListener == null) {
            dialog.dismiss();
        }
    }

    private void onCancelClick(Dialog dialog) {
        dialog.dismiss();
        cancelled();
    }

    private void cancelled() {
        if (forceUpdateListener != null) {
            forceUpdateListener.onShouldForceUpdate();
        } else if (onCancelListener != null) {
            onCancelListener.onCancel();
        }
    }
}
