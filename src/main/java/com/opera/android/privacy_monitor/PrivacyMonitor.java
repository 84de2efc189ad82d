package com.opera.android.privacy_monitor;

/** The privacy monitor's types that its screens hand on. */
public final class PrivacyMonitor {
    /** The entry a monitor page is opened for; the main view passes it on to its details page. */
    public static final class Item {
    }
}
