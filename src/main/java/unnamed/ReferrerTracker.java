package unnamed;

/**
 * Tracks whether the install referrer was read (InstallReferrerHandler marks it updated once the
 * referrer service answered) and names the callback that receives a forwarded referrer URL.
 */
public final class ReferrerTracker {
    /** True once the install referrer was read, or reported as unavailable. */
    public static volatile boolean updated;

    private ReferrerTracker() {
    }

    /** Receives an install referrer URL. */
    public interface Callback {
        void onReferrer(String referrerUrl);
    }

    public static void markUpdated() {
        updated = true;
    }
}
