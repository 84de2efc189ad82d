package com.opera.android.media;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import java.util.Set;

import unnamed.AppContextHolder;
import unnamed.PrefsUtil;

/**
 * Keeps the notifications of tabs that use the camera or microphone (WebRTC). The ids of shown
 * notifications are stored under "WebRTCNotificationIds", so that notifications left by an
 * earlier run are removed: started with no work, the service cancels them all and stops.
 */
public class MediaCaptureNotificationService extends Service {
    public static final String NOTIFICATION_IDS_PREF = "WebRTCNotificationIds";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        cancelStoredNotifications(this);
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    /** The tab (by id) no longer captures media (mediaType 0): its notification goes. */
    public static void stopForTab(Context context, int tabId, int mediaType, String url) {
        if (mediaType != 0) {
            return;
        }
        SharedPreferences prefs = AppContextHolder.Prefs.shared;
        Set<String> ids = PrefsUtil.getMutableStringSet(prefs, NOTIFICATION_IDS_PREF);
        if (!ids.remove(String.valueOf(tabId))) {
            return;
        }
        NotificationManager manager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) manager.cancel(TAG, tabId);
        prefs.edit().putStringSet(NOTIFICATION_IDS_PREF, ids).apply();
    }

    private static final String TAG = "MediaCaptureNotificationService";

    private static void cancelStoredNotifications(Context context) {
        SharedPreferences prefs = AppContextHolder.Prefs.shared;
        Set<String> ids = PrefsUtil.getStringSet(prefs, NOTIFICATION_IDS_PREF, null);
        if (ids == null || ids.isEmpty()) return;
        NotificationManager manager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            for (String id : ids) {
                try {
                    manager.cancel(TAG, Integer.parseInt(id));
                } catch (NumberFormatException ignored) {
                }
            }
        }
        prefs.edit().remove(NOTIFICATION_IDS_PREF).apply();
    }
}
