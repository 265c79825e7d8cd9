// Stand-in for com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener (version-check library, not served).
package com.allenliu.versionchecklib.v2.callback;

import android.app.Dialog;
import android.content.Context;

import com.allenliu.versionchecklib.v2.builder.UIData;

/**
 * Builds the app's own update dialog. Its buttons are found by the ids
 * {@code versionchecklib_version_dialog_commit} and {@code versionchecklib_version_dialog_cancel}.
 */
public interface CustomVersionDialogListener {
    Dialog getCustomVersionDialog(Context context, UIData versionBundle);
}
