package org.chromium.net;

/**
 * Stands in for the browser engine's network change notifier: it keeps its observers. The
 * stand-in watches no network, so the connection type stays unknown (0), which counts as
 * connected; types follow the engine's numbering (6 none).
 */
public class NetworkChangeNotifier {
    /** The notifier, once made. */
    public static c f;

    /** The observers of connection type changes. */
    public final org.chromium.base.b<a> b = new org.chromium.base.b<>();

    public static void init() {
        if (f == null) {
            f = new c();
        }
    }

    public static void setAutoDetectConnectivityState(boolean shouldAutoDetect) {
        init();
    }

    public int getCurrentConnectionType() {
        return 0;
    }

    public int getCurrentConnectionSubtype() {
        return 0;
    }

    /** Observes connection type changes. */
    public interface a {
        void a(int connectionType);
    }

    /** Observes connection type changes. */
    public interface ConnectionTypeObserver {
        void onConnectionTypeChanged(int connectionType);
    }

    /** The notifier the engine makes. */
    public static class c extends NetworkChangeNotifier {
    }
}
