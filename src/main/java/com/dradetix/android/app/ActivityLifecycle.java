/*
 * Extends the base activity lifecycle callbacks so that, after the parent's handling, ShareLib is
 * told each time an activity pauses or resumes.
 */
package com.dradetix.android.app;

import android.app.Activity;

import com.dradetix.baseproject.base.lifecycle.BaseActivityLifecycle;
import com.dradetix.sharelib.ShareLib;

public class ActivityLifecycle extends BaseActivityLifecycle {
    @Override
    public void onActivityPaused(Activity activity) {
        super.onActivityPaused(activity);
        ShareLib.onActivityPause(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);
        ShareLib.onActivityResume(activity);
    }
}
