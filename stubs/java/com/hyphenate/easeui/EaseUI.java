// Stand-in for EaseUI's EaseUI (entry point of the chat UI kit: init, the app's providers, the notifier).
package com.hyphenate.easeui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.domain.EaseAvatarOptions;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseGroup;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseNotifier;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class EaseUI {
    private static EaseUI instance;

    private Context appContext;
    private boolean sdkInited;
    private EaseNotifier notifier;
    private EaseAvatarOptions avatarOptions;
    private EaseUserProfileProvider userProvider;
    private EaseGroupChatProfileProvider groupChatProvider;
    private EaseSettingsProvider settingsProvider;
    private EaseEmojiconInfoProvider emojiconInfoProvider;
    /** Activities started and not yet stopped, and all not yet destroyed, in opening order. */
    private final List<Activity> foregroundActivities = new ArrayList<>();
    private final List<Activity> openActivities = new ArrayList<>();

    private EaseUI() {
    }

    public static synchronized EaseUI getInstance() {
        if (instance == null) {
            instance = new EaseUI();
        }
        return instance;
    }

    /**
     * Initialises the IM client and the notifier; returns true. With the application context it
     * also follows which activities are open.
     */
    public synchronized boolean init(Context context, EMOptions options) {
        // This stub initialises the client in whatever process calls it and always returns true;
        // EaseUI returns false without initialising when the calling process's name is not the
        // app's package name.
        Context app = context.getApplicationContext() == null ? context : context.getApplicationContext();
        // once per application (a test host starts a new application for each test)
        if (sdkInited && app == appContext) {
            return true;
        }
        appContext = app;
        synchronized (openActivities) {
            openActivities.clear();
        }
        synchronized (foregroundActivities) {
            foregroundActivities.clear();
        }
        EMClient.getInstance().init(appContext, options == null ? new EMOptions() : options);
        notifier = new EaseNotifier(appContext);
        if (appContext instanceof Application) {
            ((Application) appContext).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    synchronized (openActivities) {
                        openActivities.add(activity);
                    }
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    synchronized (foregroundActivities) {
                        if (!foregroundActivities.contains(activity)) {
                            foregroundActivities.add(activity);
                        }
                    }
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    synchronized (foregroundActivities) {
                        foregroundActivities.remove(activity);
                    }
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    synchronized (openActivities) {
                        openActivities.remove(activity);
                    }
                    synchronized (foregroundActivities) {
                        foregroundActivities.remove(activity);
                    }
                }
            });
        }
        sdkInited = true;
        return true;
    }

    public Context getContext() {
        return appContext;
    }

    public EaseNotifier getNotifier() {
        if (notifier == null && appContext != null) {
            notifier = new EaseNotifier(appContext);
        }
        return notifier;
    }

    /**
     * True while any activity of the app is started (visible).
     */
    public boolean hasForegroundActivies() {
        synchronized (foregroundActivities) {
            return !foregroundActivities.isEmpty();
        }
    }

    public int getActivityCount() {
        synchronized (openActivities) {
            return openActivities.size();
        }
    }

    public void setAvatarOptions(EaseAvatarOptions avatarOptions) {
        this.avatarOptions = avatarOptions;
    }

    public void setUserProfileProvider(EaseUserProfileProvider userProvider) {
        this.userProvider = userProvider;
    }

    public void setGroupChatProvider(EaseGroupChatProfileProvider groupChatProvider) {
        this.groupChatProvider = groupChatProvider;
    }

    public void setSettingsProvider(EaseSettingsProvider settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    public EaseSettingsProvider getSettingsProvider() {
        // Stays null until set in this stub; EaseUI's init installs a default settings provider
        // when none was set.
        return settingsProvider;
    }

    public void setEmojiconInfoProvider(EaseEmojiconInfoProvider emojiconInfoProvider) {
        this.emojiconInfoProvider = emojiconInfoProvider;
    }

    /**
     * The app's user for this user name, or null.
     */
    public EaseUser getUser(String username) {
        return userProvider == null || username == null ? null : userProvider.getUser(username);
    }

    public EaseGroup getGroupChat(String groupId) {
        return groupChatProvider == null || groupId == null ? null : groupChatProvider.getGroupChat(groupId);
    }

    public interface EaseUserProfileProvider {
        EaseUser getUser(String username);
    }

    public interface EaseGroupChatProfileProvider {
        EaseGroup getGroupChat(String groupId);
    }

    public interface EaseSettingsProvider {
        boolean isMsgNotifyAllowed(EMMessage message);

        boolean isMsgSoundAllowed(EMMessage message);

        boolean isMsgVibrateAllowed(EMMessage message);

        boolean isSpeakerOpened();
    }

    public interface EaseEmojiconInfoProvider {
        EaseEmojicon getEmojiconInfo(String emojiconIdentityCode);

        Map<String, Object> getTextEmojiconMapping();
    }
}
