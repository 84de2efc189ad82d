package unnamed;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Receives one bundle from another thread; a caller waits for it for a bounded time.
 */
public final class BundleHolder {
    public final AtomicReference<Bundle> result = new AtomicReference<>();
    public final CountDownLatch received = new CountDownLatch(1);

    /** Stores the bundle (null when the work failed) and wakes the waiter. */
    public final void onResult(Bundle bundle) {
        result.set(bundle);
        received.countDown();
    }

    /** The bundle, waiting at most timeoutMillis for it; null when none came in time. */
    public final Bundle awaitBundle(long timeoutMillis) {
        try {
            received.await(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
        return result.get();
    }
}
