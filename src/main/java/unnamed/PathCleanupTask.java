/*
 * Evicts the cache entry keyed by a file's absolute path, passing false; the index given to the
 * constructor is not kept.
 */
package unnamed;

import java.io.File;

public final class PathCleanupTask implements Runnable {
    public final CacheStore cache;
    public final File file;

    public PathCleanupTask(CacheStore cache, File file, int index) {
        this.cache = cache;
        this.file = file;
    }

    @Override
    public void run() {
        String path = file.getAbsolutePath();
        cache.evict(path, false);
        file.getAbsolutePath();
    }
}
