// Stand-in for EaseUI's EaseNotifier (new-message notification, sound and vibration; there is no sound device here, so tones and vibrations are only logged and recorded).
package com.hyphenate.easeui.model;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.utils.EaseCommonUtils;

import java.util.ArrayList;
import java.util.List;

public class EaseNotifier {
    private static final String TAG = "EaseNotifier";
    private static final String CHANNEL_ID = "ease_messages";
    private static final int NOTIFY_ID = 0x0365;
    /** Tones closer together than this are skipped, as a phone would. */
    private static final long TONE_INTERVAL_MS = 1000;

    protected Context appContext;
    protected NotificationManager notificationManager;
    protected EaseNotificationInfoProvider notificationInfoProvider;
    protected long lastNotifyTime;
    protected int notificationNum;

    private final List<String> notifiedTexts = new ArrayList<>();
    private final List<String> tones = new ArrayList<>();

    public EaseNotifier(Context context) {
        appContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
        notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void setNotificationInfoProvider(EaseNotificationInfoProvider provider) {
        notificationInfoProvider = provider;
    }

    public void reset() {
        notificationNum = 0;
        if (notificationManager != null) {
            notificationManager.cancel(NOTIFY_ID);
        }
    }

    private boolean notifyAllowed(EMMessage message) {
        EaseUI.EaseSettingsProvider settings = EaseUI.getInstance().getSettingsProvider();
        return settings == null || settings.isMsgNotifyAllowed(message);
    }

    /**
     * Posts a notification for a new message (when the settings allow it) and plays the tone.
     */
    public synchronized void notify(EMMessage message) {
        if (message == null || !notifyAllowed(message)) {
            return;
        }
        notificationNum++;
        String text = null;
        String title = null;
        int smallIcon = 0;
        Intent launchIntent = null;
        if (notificationInfoProvider != null) {
            text = notificationInfoProvider.getDisplayedText(message);
            title = notificationInfoProvider.getTitle(message);
            smallIcon = notificationInfoProvider.getSmallIcon(message);
            launchIntent = notificationInfoProvider.getLaunchIntent(message);
            // The fromUsersNum argument is fixed at 1 in this stub, while EaseUI passes the number
            // of distinct senders it has notified about since the last reset.
            String latest = notificationInfoProvider.getLatestText(message, 1, notificationNum);
            if (latest != null) {
                text = latest;
            }
        }
        if (text == null) {
            text = message.getFrom() + ": " + EaseCommonUtils.getMessageDigest(message, appContext);
        }
        if (title == null) {
            title = appContext.getApplicationInfo().loadLabel(appContext.getPackageManager()).toString();
        }
        if (smallIcon == 0) {
            smallIcon = appContext.getApplicationInfo().icon != 0
                    ? appContext.getApplicationInfo().icon : android.R.drawable.stat_notify_chat;
        }
        if (launchIntent == null) {
            launchIntent = appContext.getPackageManager().getLaunchIntentForPackage(appContext.getPackageName());
        }
        notifiedTexts.add(text);
        Log.i(TAG, "notify: " + title + " / " + text);
        try {
            if (notificationManager != null) {
                Notification.Builder builder;
                if (Build.VERSION.SDK_INT >= 26) {
                    notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                            "messages", NotificationManager.IMPORTANCE_DEFAULT));
                    builder = new Notification.Builder(appContext, CHANNEL_ID);
                } else {
                    builder = new Notification.Builder(appContext);
                }
                builder.setSmallIcon(smallIcon)
                        .setContentTitle(title)
                        .setContentText(text)
                        .setTicker(text)
                        .setAutoCancel(true)
                        .setWhen(System.currentTimeMillis());
                if (launchIntent != null) {
                    builder.setContentIntent(PendingIntent.getActivity(appContext, NOTIFY_ID, launchIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                }
                notificationManager.notify(NOTIFY_ID, builder.build());
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "notification not posted", e);
        }
        vibrateAndPlayTone(message);
    }

    public void notify(List<EMMessage> messages) {
        if (messages != null) {
            for (EMMessage message : messages) {
                notify(message);
            }
        }
    }

    /**
     * Vibrates and plays the new-message tone when the settings allow them. No sound device or
     * vibrator is used here: each one is logged and recorded (see getTones()).
     */
    public synchronized void vibrateAndPlayTone(EMMessage message) {
        if (message == null || !notifyAllowed(message)) {
            return;
        }
        long now = System.currentTimeMillis();
        if (now - lastNotifyTime < TONE_INTERVAL_MS) {
            return;
        }
        lastNotifyTime = now;
        EaseUI.EaseSettingsProvider settings = EaseUI.getInstance().getSettingsProvider();
        boolean vibrate = settings == null || settings.isMsgVibrateAllowed(message);
        boolean sound = settings == null || settings.isMsgSoundAllowed(message);
        if (vibrate) {
            tones.add("vibrate:" + message.getMsgId());
            Log.i(TAG, "vibrate for " + message.getMsgId());
        }
        if (sound) {
            tones.add("tone:" + message.getMsgId());
            Log.i(TAG, "tone for " + message.getMsgId());
        }
    }

    /**
     * Stand-in only: the vibrations and tones "played" so far ("vibrate:msgId", "tone:msgId").
     */
    public synchronized List<String> getTones() {
        return new ArrayList<>(tones);
    }

    public interface EaseNotificationInfoProvider {
        String getDisplayedText(EMMessage message);

        String getLatestText(EMMessage message, int fromUsersNum, int messageNum);

        String getTitle(EMMessage message);

        int getSmallIcon(EMMessage message);

        Intent getLaunchIntent(EMMessage message);
    }
}
