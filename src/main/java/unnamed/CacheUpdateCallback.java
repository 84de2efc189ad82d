package unnamed;

import com.opera.android.wallet.ens.CachedResolver;
import com.opera.android.wallet.ens.Resolver;
import com.opera.api.Callback;

/**
 * Kind 2: a CachedResolver lookup's answer. The resolution is stored under its cache key before
 * the caller's callback gets it, so the cache already holds it when the caller continues.
 */
public final class CacheUpdateCallback implements Callback {
    public final int kind;
    public final Object target;
    public final Object key;
    public final Object callback;

    public CacheUpdateCallback(int kind, Object target, Object key, Object callback) {
        this.kind = kind;
        this.target = target;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public final void onResult2(Object result) {
        CachedResolver resolver = (CachedResolver) target;
        Resolver.ResolveResult resolution = (Resolver.ResolveResult) result;
        resolver.store((CachedResolver.CacheKey) key, resolution);
        ((Callback) callback).onResult2(resolution);
    }
}
