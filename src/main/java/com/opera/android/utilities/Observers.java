package com.opera.android.utilities;

/** Observers notified one by one (TaskRunnable kind 25 dispatches an ObserverRegistry's pending ones). */
public final class Observers {
    private Observers() {
    }

    public interface Observer {
        void onNotified();
    }

    /** Notifies the observer. */
    public static void dispatch(Observer observer) {
        observer.onNotified();
    }
}
