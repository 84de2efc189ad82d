/*
 * Holds five flag values, built once when the class initializes, each from a key string and a
 * default. The load-failure sample rate is created directly with 10000, two flags are strings and
 * two are booleans that are off by default.
 */
package unnamed;

public final class GadsFlags {

    public static final FlagValue crashReportClassPrefix;
    public static final FlagValue crashReportEnabled;
    public static final FlagValue crashReportFullStacktrace;
    public static final FlagValue loadFailSampleRate;
    public static final FlagValue trafficMultiplier;

    static {
        loadFailSampleRate = new FlagValue("gads:dynamite_load:fail:sample_rate", 10000L, 2);
        trafficMultiplier = FlagValue.ofString("gads:public_beta:traffic_multiplier", "1.0");
        crashReportClassPrefix = FlagValue.ofString("gads:sdk_crash_report_class_prefix", "com.google.");
        crashReportEnabled = FlagValue.ofBoolean("gads:sdk_crash_report_enabled", false);
        crashReportFullStacktrace = FlagValue.ofBoolean("gads:sdk_crash_report_full_stacktrace", false);
    }
}
