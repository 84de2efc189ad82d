package unnamed;

import android.os.Binder;
import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Receives one Bundle from a service call. await blocks until it arrives or the time is up; the
 * value of a result bundle is stored under "r".
 */
public final class BundleCallback extends Binder {
    public final CountDownLatch received = new CountDownLatch(1);
    public volatile Bundle result;

    public void onResult(Bundle bundle) {
        result = bundle;
        received.countDown();
    }

    /** The bundle, or null when none came within timeoutMillis. */
    public Bundle await(long timeoutMillis) {
        try {
            received.await(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return result;
    }

    /** The same as await (ActivityLifecycleDispatcher's name). */
    public Bundle awaitBundle(long timeoutMillis) {
        return await(timeoutMillis);
    }

    /** The value stored under "r" when it is of the given type, else null. */
    public static Object extract(Bundle bundle, Class<?> type) {
        if (bundle == null) {
            return null;
        }
        Object value = bundle.get("r");
        return type.isInstance(value) ? value : null;
    }
}
