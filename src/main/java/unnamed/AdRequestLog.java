package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The banner ads' request log shown on the ads debug page: one entry per ad request, oldest
 * first (the debug dump drops entries received more than six hours ago from the front).
 */
public final class AdRequestLog {
    public final List<Entry> entries = new ArrayList<>();

    /** One ad request: its placement, its result and when it was sent and answered (ms). */
    public static final class Entry {
        public final String placementId;
        public final String result;
        public final long requestTime;
        public final long receivingTime;

        public Entry(String placementId, String result, long requestTime, long receivingTime) {
            this.placementId = placementId;
            this.result = result;
            this.requestTime = requestTime;
            this.receivingTime = receivingTime;
        }
    }
}
