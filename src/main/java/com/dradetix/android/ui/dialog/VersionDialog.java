/*
 * Version-update dialog built on BaseDialog with the dialog_version layout. setupData fills in the
 * version label and the release notes.
 */
package com.dradetix.android.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.TextView;

import com.dradetix.android.R;
import com.dradetix.android.entity.AndroidVersionBean;
import com.dradetix.baseproject.base.BaseDialog;

/**
 * 版本更新对话框，按钮 id 沿用 versionchecklib 的约定：
 * versionchecklib_version_dialog_commit 立即更新，versionchecklib_version_dialog_cancel 以后再说
 */
public class VersionDialog extends BaseDialog {

    public VersionDialog(Activity activity) {
        super(activity, R.layout.dialog_version, false);
    }

    public void setupData(AndroidVersionBean data) {
        // A null bean leaves the layout's default texts untouched.
        if (data == null) {
            return;
        }
        ((TextView) getView(R.id.tv_version)).setText("V" + data.getVersion());
        String desc = data.getDescription();
        ((TextView) getView(R.id.tv_content)).setText(TextUtils.isEmpty(desc) ? "发现新版本，是否立即更新？" : desc);
    }
}
