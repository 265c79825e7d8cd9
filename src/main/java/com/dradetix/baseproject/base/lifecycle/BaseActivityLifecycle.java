/*
 * Lifecycle callbacks that keep AppManager in step with the app's activities. Created activities
 * are appended, the resumed one becomes current, and destroyed ones are removed. The callbacks run
 * only once this object is registered on the Application.
 */
package com.dradetix.baseproject.base.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.dradetix.baseproject.base.AppManager;

/**
 * Activity 生命周期回调：把 Activity 的创建、前台、销毁同步给 {@link AppManager}
 */
public class BaseActivityLifecycle implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        AppManager.getAppManager().addActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        AppManager.getAppManager().setCurrentActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // When activity A opens B, B is resumed before A is stopped. Clearing only when A is still
        // the current activity therefore keeps B as current.
        if (AppManager.getAppManager().getCurrentActivity() == activity) {
            AppManager.getAppManager().setCurrentActivity(null);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        AppManager.getAppManager().removeActivity(activity);
    }
}
