/*
 * Weighs each entry by the value's own getSize, which the LRU limit counts.
 */
package unnamed;

public final class CacheImpl extends MemoryCache.SizeLimitedCache {
   @Override
   public final int sizeOf(MemoryCache.CacheKey key, MemoryCache.CacheValue value) {
      return value.getSize();
   }
}
