package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Loads the native site category store (the "ps" file in the data directory; the loading runs as
 * ViewTaskRunnable kind 14) and holds its handle: null until loaded, or when loading failed.
 */
public final class NativeStoreLoader {
    public static final AtomicReference<NativeHandle> instance = new AtomicReference<>();
}
