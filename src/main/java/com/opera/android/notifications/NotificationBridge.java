package com.opera.android.notifications;

/** The bridge to the notification service; a request's callback gets its result. */
public final class NotificationBridge {
    private NotificationBridge() {
    }

    /** Told the result of a request that succeeded. */
    public interface Callback {
        void onSuccess(Object result);
    }
}
