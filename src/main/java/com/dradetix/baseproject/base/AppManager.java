/*
 * Keeps a process-wide, ordered record of live activities and of the one in the foreground.
 * BaseActivityLifecycle feeds this record, and helpers such as DradetixUtils read it when they
 * need a Context. A lazily built singleton holds the state, and init must run with the Application
 * before getApplication returns non-null. Activities are appended when created and removed when
 * destroyed, so the last element is always the newest undestroyed one. The kill methods finish
 * activities and drop them from the list at once, and every method that touches the list is
 * synchronized on the instance.
 */
package com.dradetix.baseproject.base;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Activity 栈管理
 * Activity 的创建、销毁、前台切换由 {@link com.dradetix.baseproject.base.lifecycle.BaseActivityLifecycle} 通知
 */
public class AppManager {

    /**
     * Volatile, so a thread that passes the unsynchronized first check never sees a partly
     * constructed instance.
     */
    private static volatile AppManager sAppManager;

    /**
     * Stays null until init and becomes null again after release; callers such as DradetixUtils
     * treat null as "not initialized" and skip their work.
     */
    private Application mApplication;
    /**
     * 按打开顺序保存的 Activity，最后一个为栈顶
     */
    private final List<Activity> mActivityList = new LinkedList<>();
    /**
     * 当前在前台（onResume 之后）的 Activity
     */
    private Activity mCurrentActivity;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (sAppManager == null) {
            synchronized (AppManager.class) {
                // The second check stops a thread that waited on the lock from building another
                // instance after the first thread finished.
                if (sAppManager == null) {
                    sAppManager = new AppManager();
                }
            }
        }
        return sAppManager;
    }

    /**
     * Returns this so calls can be chained; a later call replaces the stored Application.
     */
    public AppManager init(Application application) {
        mApplication = application;
        return this;
    }

    public Application getApplication() {
        return mApplication;
    }

    /**
     * 添加 Activity 到栈顶
     */
    public synchronized void addActivity(Activity activity) {
        // Null and an instance already in the list are ignored, so each activity appears at most
        // once.
        if (activity != null && !mActivityList.contains(activity)) {
            mActivityList.add(activity);
        }
    }

    /**
     * 从栈中移除 Activity（不会 finish）
     */
    public synchronized void removeActivity(Activity activity) {
        mActivityList.remove(activity);
        // Clears the foreground reference too, so a destroyed activity is never handed out by
        // getCurrentActivity.
        if (mCurrentActivity == activity) {
            mCurrentActivity = null;
        }
    }

    public void setCurrentActivity(Activity currentActivity) {
        mCurrentActivity = currentActivity;
    }

    /**
     * @return 当前在前台的 Activity，没有时为 null
     */
    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    /**
     * @return 栈顶（最后打开且未销毁）的 Activity，没有时为 null
     */
    public synchronized Activity getTopActivity() {
        if (mActivityList.isEmpty()) {
            return null;
        }
        return mActivityList.get(mActivityList.size() - 1);
    }

    /**
     * @return 所有 Activity 的副本，按打开顺序
     */
    public synchronized List<Activity> getActivityList() {
        // A copy, so callers can iterate it while lifecycle callbacks add or remove activities.
        return new ArrayList<>(mActivityList);
    }

    /**
     * @return 该类最后打开的 Activity 实例，没有时为 null
     */
    public synchronized Activity findActivity(Class<?> activityClass) {
        // Scans from the end so the newest match wins; the class must match exactly, and instances
        // of subclasses are not found.
        for (int i = mActivityList.size() - 1; i >= 0; i--) {
            Activity activity = mActivityList.get(i);
            if (activity.getClass().equals(activityClass)) {
                return activity;
            }
        }
        return null;
    }

    /**
     * 关闭该类的所有 Activity
     */
    public synchronized void killActivity(Class<?> activityClass) {
        Iterator<Activity> iterator = mActivityList.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity.getClass().equals(activityClass)) {
                // Removing through the iterator keeps the loop valid; the later
                // onActivityDestroyed call to removeActivity then finds nothing to remove.
                iterator.remove();
                activity.finish();
            }
        }
    }

    /**
     * 关闭所有 Activity
     *
     * @param excludeActivityClasses 不关闭的 Activity 类
     */
    public synchronized void killAll(Class<?>... excludeActivityClasses) {
        // With no arguments the exclude list is empty and every tracked activity is finished;
        // exclusion also uses the exact class.
        List<Class<?>> excludeList = Arrays.asList(excludeActivityClasses);
        Iterator<Activity> iterator = mActivityList.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (excludeList.contains(activity.getClass())) {
                continue;
            }
            iterator.remove();
            activity.finish();
        }
    }

    /**
     * 释放资源
     */
    public synchronized void release() {
        // Only forgets references; activities are not finished here.
        mActivityList.clear();
        mCurrentActivity = null;
        mApplication = null;
    }
}
