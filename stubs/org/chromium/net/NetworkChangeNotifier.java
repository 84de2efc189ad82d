package org.chromium.net;

/** Stand-in for the browser engine (Chromium): placeholder. */
public class NetworkChangeNotifier {
    public interface ConnectionTypeObserver {
    }
    public interface a {
    }
    public static class b {
    }
    public static class c {
    }
    public static class f {
    }
}
