package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

import org.chromium.base.PathUtils;

/**
 * Works out, by kind, app directories off the main thread. Kind 1: the browser engine's paths
 * (PathUtils.b), the data directory named by PathUtils.c first, then the cache directory (the
 * sub-directory PathUtils.d of it when one is set).
 */
public final class PathCallable implements Callable<String[]> {
    public final int kind;

    public PathCallable(int kind) {
        this.kind = kind;
    }

    @Override
    public String[] call() {
        switch (kind) {
            case 1: {
                Context context = AppContextHolder.context;
                String dataDir = context.getDir(PathUtils.c, Context.MODE_PRIVATE).getPath();
                java.io.File cache = context.getCacheDir();
                if (PathUtils.d != null) {
                    cache = new java.io.File(cache, PathUtils.d);
                    cache.mkdirs();
                }
                return new String[] {dataDir, cache.getPath()};
            }
            default:
                throw new IllegalArgumentException("Unknown path kind " + kind);
        }
    }
}
