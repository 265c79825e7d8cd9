// Stand-in for com.allenliu.versionchecklib.v2.callback.ForceUpdateListener (version-check library, not served).
package com.allenliu.versionchecklib.v2.callback;

/**
 * Set for a forced update: called when the user tries to leave the update dialog.
 */
public interface ForceUpdateListener {
    void onShouldForceUpdate();
}
