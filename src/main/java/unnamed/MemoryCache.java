/*
 * Process-wide LRU cache whose values report their own expiry and size. takeValid drops an expired
 * value at the moment it is looked up.
 */
package unnamed;

public final class MemoryCache {
   public final CacheImpl cache = new CacheImpl();

   public final MemoryCache.CacheValue takeValid(MemoryCache.CacheKey key) {
      // Locks the cache so that the lookup and the removal of an expired value happen as one step.
      synchronized (this.cache) {
         MemoryCache.CacheValue value = this.cache.get(key);
         // The caller gets null for an expired entry, the same as for a miss.
         if (value != null && value.isExpired()) {
            this.cache.remove(key);
            return null;
         }

         return value;
      }
   }

   public static class SizeLimitedCache extends androidx.collection.LruCache<MemoryCache.CacheKey, MemoryCache.CacheValue> {
      /**
       * The limit is counted in the units returned by the subclass's sizeOf.
       */
      public SizeLimitedCache() {
         // 20 MiB
         super(20971520);
      }

      @Override
      public final void entryRemoved(boolean evicted, MemoryCache.CacheKey key, MemoryCache.CacheValue oldValue, MemoryCache.CacheValue newValue) {
      }
   }

   public interface CacheKey {
   }

   public interface CacheValue {
      boolean isExpired();

      int getSize();
   }

   public static final class Holder {
      /**
       * Created by class initialization the first time Holder is used.
       */
      public static final MemoryCache instance = new MemoryCache();
   }
}
