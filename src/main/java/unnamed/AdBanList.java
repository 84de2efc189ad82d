package unnamed;

import android.os.SystemClock;
import android.util.SparseArray;

/**
 * Ad requests banned for a while after an ad network's error, by key (the network's error code).
 * An expired ban may stay in the list; it no longer blocks.
 */
public final class AdBanList {
    public final SparseArray<Ban> bans = new SparseArray<>();

    public static final class Ban {
        /** When the ban ends, on the monotonic clock. */
        public final long expiresAtMs;

        public Ban(long durationMillis) {
            this.expiresAtMs = SystemClock.elapsedRealtime() + durationMillis;
        }

        public boolean isExpired() {
            return SystemClock.elapsedRealtime() >= expiresAtMs;
        }
    }
}
