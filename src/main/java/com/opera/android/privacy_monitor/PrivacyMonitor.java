package com.opera.android.privacy_monitor;

/** The privacy monitor's types that its screens hand on. */
public final class PrivacyMonitor {
    /** The entry a monitor page is opened for; the main view passes it on to its details page. */
    public static final class Item {
    }

    /** The monitor's settings as live values: whether its page footer is suppressed. */
    public static final class Settings {
        public final unnamed.NonNullLiveData<Boolean> suppressed;

        public Settings(unnamed.NonNullLiveData<Boolean> suppressed) {
            this.suppressed = suppressed;
        }
    }

    /** The footer the monitor shows under a page. */
    public static final class FooterModel {
        /** What the footer shows: nothing, the private-tab footer or the site settings entry. */
        public enum Mode {
            HIDE_ALL,
            SHOW_INCOGNITO_FOOTER,
            SHOW_SITE_SETTINGS
        }
    }
}
