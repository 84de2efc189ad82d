package com.opera.android.browser.chromium.media;

import android.annotation.SuppressLint;
import android.util.SparseArray;

import com.opera.api.Callback;

import org.chromium.base.annotations.CalledByNative;

import unnamed.EventBus;
import unnamed.MediaNotification;

/**
 * Holds the one process-wide client. Repeated initialize calls keep the first instance.
 */
public class OperaMediaRouterClient {
    @SuppressLint("StaticFieldLeak")
    public static OperaMediaRouterClient instance;

    public final SparseArray<Callback<MediaNotification>> callbacks = new SparseArray<>();

    @CalledByNative
    public static void initialize() {
        // Repeated calls keep the existing instance, so registered callbacks survive.
        if (instance != null) return;
        instance = new OperaMediaRouterClient();
    }

    /**
     * The callback registered for the notification's id runs first. The event is posted to
     * EventBus whether or not a callback exists.
     */
    public final void dispatch(MediaNotification notification) {
        Callback<MediaNotification> callback = callbacks.get(notification.id);
        if (callback != null) {
            callback.onResult2(notification);
        }
        EventBus.post(notification);
    }
}
