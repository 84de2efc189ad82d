package com.opera.android.ui;

/**
 * Handles returned by registration calls.
 */
public interface Registrations {
    interface Registration {
        /** Ends the registration. */
        void unregister();
    }
}
