/*
 * Resolves a flag value in this order: a non-null argument, then defaultValue when no global
 * context exists, then on the main thread the value cached earlier, and otherwise a fresh provider
 * read. Off the main thread, getValue first refreshes cachedValue for every FlagCache in
 * ServiceConstants2.flags under globalLock. That way, later main-thread reads see values fetched
 * by a worker.
 */
package unnamed;


public final class FlagCache {
    public final String name;
    public final Object defaultValue;
    public final Object altValue;
    public final FlagsSupplier2 provider;
    public final Object instanceLock = new Object();
    /**
     * Written only under globalLock during a refresh. Null means the value was never fetched or
     * the fetch failed, and it reads as defaultValue.
     */
    public volatile Object cachedValue = null;
    public static final Object globalLock = new Object();

    public FlagCache(String string, Object object, Object object2, FlagsSupplier2 flagsSupplier2) {
        this.name = string;
        this.defaultValue = object;
        this.altValue = object2;
        this.provider = flagsSupplier2;
    }

    /** The same as getValue (the form the measurement batch code calls). */
    public final Object get(Object object) {
        return getValue(object);
    }

    public final Object getValue(Object object) {
        synchronized (this.instanceLock) {
        }

        // A non-null argument is returned unchanged, and the provider is not consulted.
        if (object != null) {
            return object;
        }

        if (ByteStringUtils.context == null) {
            return this.defaultValue;
        }

        synchronized (globalLock) {
            if (Tracker2.isMainThread()) {
                return this.cachedValue == null ? this.defaultValue : this.cachedValue;
            }
        }

        // A SecurityException stops the refresh, so later flags keep their old cached values.
        try {
            for (FlagCache value : ServiceConstants2.flags) {
                if (Tracker2.isMainThread()) {
                    throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
                }

                // A provider that throws IllegalStateException stores null, so main-thread reads
                // fall back to defaultValue.
                Object fresh = null;
                try {
                    FlagsSupplier2 supplier = value.provider;
                    if (supplier != null) {
                        fresh = supplier.get();
                    }
                } catch (IllegalStateException e) {
                    // Flag retrieval failed, keep null
                }

                synchronized (globalLock) {
                    value.cachedValue = fresh;
                }
            }
        } catch (SecurityException e) {
        }

        FlagsSupplier2 provider = this.provider;
        if (provider == null) {
            return this.defaultValue;
        }

        // The result is read from the provider again, not from the cache just refreshed.
        // SecurityException or IllegalStateException yields defaultValue.
        try {
            return provider.get();
        } catch (SecurityException e) {
            return this.defaultValue;
        } catch (IllegalStateException e) {
            return this.defaultValue;
        }
    }
}
