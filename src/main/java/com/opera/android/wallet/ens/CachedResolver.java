/*
 * Wraps another Resolver with an in-memory cache keyed by the looked-up string and the kind of
 * lookup. Each of the three lookups first asks lookup(). A live entry answers at once; otherwise
 * the delegate is called and its answer passes through store() before it reaches the caller.
 * Entries expire by SystemClock.uptimeMillis and are dropped lazily when read after expiry. Only
 * results with a positive TTL are kept.
 */
package com.opera.android.wallet.ens;

import android.os.SystemClock;

import com.opera.api.Callback;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import unnamed.CacheUpdateCallback;
import unnamed.MultiCallbackListener;

public final class CachedResolver implements Resolver {

    public interface Clock {
    }

    public static final int FLAG_NONE = 0;
    /**
     * TTL bounds in milliseconds: store() clamps every cached lifetime into the range from one
     * minute to one day.
     */
    public static final long MIN_TTL_MS = TimeUnit.MINUTES.toMillis(1);
    public static final long MAX_TTL_MS = TimeUnit.DAYS.toMillis(1);

    public final Resolver delegate;
    public final Clock clock;
    /**
     * One map serves all three lookups. The kind in each key keeps, for example, a name resolution
     * and a reverse lookup of the same string apart.
     */
    public final HashMap<CacheKey, CacheEntry> cache = new HashMap<>();

    public CachedResolver(CompositeResolver compositeResolver) {
        delegate = compositeResolver;
        clock = new MultiCallbackListener(21);
    }

    @Override
    public void resolveName(String name, Callback<ResolveResult> result) {
        // Kind 2 keeps name results apart from address (1) and reverse (3) results stored under
        // the same string.
        var cacheKey = new CacheKey(name, 2);
        var cacheEntry = lookup(cacheKey);
        if (cacheEntry != null) {
            result.onResult(cacheEntry);
        } else {
            delegate.resolveName(
                name,
                // Stored before the callback runs, so the cache already holds it when the caller
                // continues.
                resolution -> {
                    store(cacheKey, resolution);
                    result.onResult(resolution);
                });
        }
    }

    @Override
    public void resolveAddress(String address, Callback<ResolveResult> result) {
        var cacheKey = new CacheKey(address, 1);
        var cacheEntry = lookup(cacheKey);
        if (cacheEntry != null) {
            result.onResult(cacheEntry);
        } else {
            delegate.resolveAddress(
                address,
                // Stored before the callback runs, so the cache already holds it when the caller
                // continues.
                resolution -> {
                    store(cacheKey, resolution);
                    result.onResult(resolution);
                });
        }
    }

    @Override
    public void reverseLookup(String address, Callback<ResolveResult> result) {
        var cacheKey = new CacheKey(address, 3);
        var cacheEntry = lookup(cacheKey);
        if (cacheEntry != null) {
            result.onResult(cacheEntry);
        } else {
            // On a miss, the delegate's reply goes to a CacheUpdateCallback built with this
            // resolver, the cache key and the caller's callback.
            delegate.reverseLookup(
                address,
                new CacheUpdateCallback(
                    2, this,
                    cacheKey, result));
        }
    }

    /**
     * Returns a new result whose ttl is the milliseconds left before expiry, or null on a miss.
     * Example: an entry expiring at uptime 100000 and read at 40000 gives ttl 60000. Read at
     * 100000 or later, remaining is 0 or less, so the entry is removed and null is returned, and
     * the caller goes to the delegate.
     */
    public ResolveResult lookup(CacheKey key) {
        var cacheEntry = cache.get(key);
        if (cacheEntry != null) {
            var now = SystemClock.uptimeMillis();
            var remaining = cacheEntry.expiresAt - now;
            if (remaining > 0) {
                return new ResolveResult(cacheEntry.address, remaining);
            } else {
                // remove stale entry
                cache.remove(key);
            }
        }
        return null;
    }

    /**
     * Turns a delegate result into an absolute expiry. A non-positive ttl also evicts any older
     * entry for the key, so a fresh miss or failure is not masked by a stale hit. This case covers
     * ERROR, NOT_FOUND and UNRESOLVED, which are all built with ttl 0.
     */
    public void store(CacheKey key, ResolveResult result) {
        var ttlSeconds = result.ttl;
        if (ttlSeconds <= 0) {
            // non-positive ttl -> prune any stale cache
            cache.remove(key);
            return;
        }

        var address = result.value;
        // A null value that is not marked failed falls through and is cached like any other
        // result.
        if (address == null) {
            // address is not resolved, but don't cache failures
            if (result.failed) {
                cache.remove(key);
                return;
            }
        }

        // clamp ttl between min & max ttl
        var ttlMillis = TimeUnit.SECONDS.toMillis(ttlSeconds);
        // Example: ttl 30 s gives 30000 ms, which is raised to 60000. Ttl 172800 s gives 172800000
        // ms, which is cut to 86400000. TimeUnit saturates instead of overflowing, so even a huge
        // ttl lands on MAX_TTL_MS.
        ttlMillis = Math.min(ttlMillis, MAX_TTL_MS);
        ttlMillis = Math.max(ttlMillis, MIN_TTL_MS);

        // convert relative ttl into absolute expiration timestamp
        var now = SystemClock.uptimeMillis();
        var expiresAt = now + ttlMillis;

        var cacheEntry = new CacheEntry(address, expiresAt);
        cache.put(key, cacheEntry);
    }

    /** Kind: 1 for address resolution, 2 for name resolution, 3 for reverse lookup. */
    public static final class CacheKey {
        public final String name;
        public final int kind;

        public CacheKey(String name, int kind) {
            this.name = name;
            this.kind = kind;
        }

        /**
         * Keys match only when both the string and the kind match, and only between exact CacheKey
         * instances.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (o == null || o.getClass() != CacheKey.class) return false;
            var key = (CacheKey)o;
            return (kind == key.kind) && name.equals(key.name);
        }

        @Override
        public int hashCode() {
            // Mixes the kind into the string's hash so that keys equal under equals() also hash
            // equally.
            int result = name.hashCode();
            result = 31*kind + result;
            return result;
        }
    }

    /**
     * expiresAt is an absolute SystemClock.uptimeMillis value, compared against the same clock in
     * lookup(). address may be null.
     */
    public static final class CacheEntry {
        public final String address;
        public final long expiresAt;

        public CacheEntry(String address, long expiresAt) {
            this.address = address;
            this.expiresAt = expiresAt;
        }
    }
}
