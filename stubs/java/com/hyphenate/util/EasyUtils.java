// Stand-in for the Hyphenate SDK's EasyUtils (activity-stack helpers).
package com.hyphenate.util;

import android.content.Context;

import com.hyphenate.easeui.EaseUI;

public class EasyUtils {
    /**
     * True when the given activity is the only one open in the app. EaseUI counts the open
     * activities once it has been initialised with the application context.
     */
    public static boolean isSingleActivity(Context context) {
        return EaseUI.getInstance().getActivityCount() <= 1;
    }
}
