/*
 * Keeps three sync flags (groups, contacts, blacklist) in a private SharedPreferences file behind
 * a process-wide singleton. init must run before getInstance, which otherwise throws
 * IllegalStateException. Each flag has a setter that writes with apply and a getter that defaults
 * to false.
 */
package com.dradetix.android.ui.widget.im;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * IM 本地状态缓存（与 {@link IMSettings} 共用同一个 SharedPreferences 文件）
 */
public class IMCache {

    static final String PREFERENCE_NAME = "im_settings";
    static final String KEY_GROUPS_SYNCED = "SHARED_KEY_GROUPS_SYNCED";
    static final String KEY_CONTACT_SYNCED = "SHARED_KEY_CONTACT_SYNCED";
    static final String KEY_BLACKLIST_SYNCED = "SHARED_KEY_BLACKLIST_SYNCED";

    private static IMCache instance;
    private final SharedPreferences mPreferences;

    private IMCache(Context context) {
        // Only the application context is kept, so the static instance does not hold on to the
        // Activity or other context passed in.
        mPreferences = context.getApplicationContext()
                .getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Only the first call creates the instance; later calls with other contexts have no effect.
     */
    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new IMCache(context);
        }
    }

    /**
     * 必须先调用 {@link #init(Context)}
     */
    public static synchronized IMCache getInstance() {
        if (instance == null) {
            throw new IllegalStateException("IMCache.init(context) must be called first");
        }
        return instance;
    }

    public void setGroupsSynced(boolean synced) {
        // apply writes to disk asynchronously, but the new value can be read through the getter
        // straight away.
        mPreferences.edit().putBoolean(KEY_GROUPS_SYNCED, synced).apply();
    }

    public boolean isGroupsSynced() {
        return mPreferences.getBoolean(KEY_GROUPS_SYNCED, false);
    }

    public void setContactSynced(boolean synced) {
        mPreferences.edit().putBoolean(KEY_CONTACT_SYNCED, synced).apply();
    }

    public boolean isContactSynced() {
        return mPreferences.getBoolean(KEY_CONTACT_SYNCED, false);
    }

    public void setBlacklistSynced(boolean synced) {
        mPreferences.edit().putBoolean(KEY_BLACKLIST_SYNCED, synced).apply();
    }

    public boolean isBacklistSynced() {
        return mPreferences.getBoolean(KEY_BLACKLIST_SYNCED, false);
    }
}
