package unnamed;

import android.os.SystemClock;
import android.util.SparseArray;

import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

/**
 * Backoff of ad requests per error code: an entry holds the delay for its code and is active until
 * that delay has passed. provider gives the current snapshot with the last delay used. A provider's
 * FillStatus is the same backoff seen as fill states (AbstractAdLoader takes AdProviderBase's as this).
 */
public class BackoffPolicy {
    public static final long MAX_DELAY = TimeUnit.HOURS.toMillis(1);

    public final Supplier<?> provider;
    public final SparseArray<Entry> entries = new SparseArray<>();

    public BackoffPolicy(Supplier<?> provider) {
        this.provider = provider;
    }

    public static final class Entry extends FillStatus.FillState {
        public final long delay;
        public final long createdAt = SystemClock.elapsedRealtime();

        public Entry(long delay) {
            this.delay = delay;
        }

        public boolean isActive() {
            return SystemClock.elapsedRealtime() < createdAt + delay;
        }

        /** A slot is filled again once its backoff delay has passed. */
        @Override
        public boolean isFilled() {
            return !isActive();
        }
    }
}
