package unnamed;

/**
 * Where and on what the OSP requests report is sent: the executor its upload runs on, and the
 * collector host that replaces the default one (the "osp.requests_host" preference; null: the
 * default host).
 */
public final class OspRequests {
    public static Dispatcher2 executor;
    private static volatile String host;

    private OspRequests() {
    }

    public static void setHost(String value) {
        host = value;
    }

    /** The host set, or null for the default one. */
    public static String getHost() {
        return host;
    }
}
