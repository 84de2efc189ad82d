package unnamed;

/**
 * Where and on what the OSP analytics report is sent: the executor its upload runs on, and the
 * collector host that replaces the default one (the "osp.analytics_host" preference; null: the
 * default host).
 */
public final class OspAnalytics {
    public static Dispatcher2 executor;
    private static volatile String host;

    private OspAnalytics() {
    }

    public static void setHost(String value) {
        host = value;
    }

    /** The host set, or null for the default one. */
    public static String getHost() {
        return host;
    }
}
