// Stand-in for com.allenliu.versionchecklib.callback.OnCancelListener (version-check library, not served).
package com.allenliu.versionchecklib.callback;

/**
 * Called when the user turns the update down.
 */
public interface OnCancelListener {
    void onCancel();
}
