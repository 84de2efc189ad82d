package com.opera.android.analytics;

import java.util.Locale;

/** What the statistics collectors report with: the locale the application started in. */
public final class AnalyticsConfig {
    /** Set by OperaApplication.onCreate once the app's locale is applied. */
    public static Locale locale;

    private AnalyticsConfig() {
    }
}
