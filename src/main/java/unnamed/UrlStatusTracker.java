package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** The status last marked for each URL, process-wide (AdxAdsProvider restores it at start). */
public final class UrlStatusTracker {
    public static final ConcurrentHashMap<String, UrlStatus> statuses = new ConcurrentHashMap<>();

    private UrlStatusTracker() {
    }

    public static void mark(String url, UrlStatus status) {
        statuses.put(url, status);
    }
}
