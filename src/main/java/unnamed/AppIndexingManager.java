package unnamed;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * State of the social SDK's codeless event indexing: whether it is on, the session it reports
 * under, and the indexer of the current activity's views.
 */
public final class AppIndexingManager {
    public static final AtomicBoolean indexingEnabled = new AtomicBoolean(false);
    public static String deviceSessionId;
    public static boolean isCheckingSession;
    public static ViewIndexer viewIndexer;

    private AppIndexingManager() {
    }

    /** The id of this device's indexing session, made on first use. */
    public static synchronized String getDeviceSessionId() {
        if (deviceSessionId == null) {
            deviceSessionId = UUID.randomUUID().toString();
        }
        return deviceSessionId;
    }
}
