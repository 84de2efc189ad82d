package com.opera.android.autofill;

import com.opera.android.utilities.MainThread;

import java.util.ArrayList;

import org.chromium.base.annotations.CalledByNative;

/**
 * Runs its listener each time the stored autofill data (addresses, credit cards) changes, until
 * destroyed. AutofillManager reports its own changes through {@link #notifyChanged()}.
 */
public class PersonalDataMonitor {
    public static final ArrayList<PersonalDataMonitor> monitors = new ArrayList<>();

    public Runnable listener;

    public PersonalDataMonitor(Runnable listener) {
        this.listener = listener;
        monitors.add(this);
    }

    /** Tells every live monitor, on the main thread, that the personal data changed. */
    public static void notifyChanged() {
        MainThread.post(() -> {
            for (PersonalDataMonitor monitor : new ArrayList<>(monitors)) {
                monitor.onPersonalDataChanged();
            }
        });
    }

    @CalledByNative
    public final void onPersonalDataChanged() {
        if (listener != null) {
            listener.run();
        }
    }

    /** Stops the callbacks; a second call does nothing. */
    public final void destroy() {
        listener = null;
        monitors.remove(this);
    }
}
