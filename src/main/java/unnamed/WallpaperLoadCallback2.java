package unnamed;

import android.graphics.Bitmap;

import com.opera.android.wallpaper.Result;
import com.opera.android.wallpaper.WallpaperLoader;
import com.opera.api.Callback;

import java.util.ArrayList;

/**
 * Receives the outcome of a wallpaper bitmap load; the kind picks the receiver.
 */
public final class WallpaperLoadCallback2 implements Callback {
    public final Object target;
    public final int kind;

    public WallpaperLoadCallback2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onResult2(Object value) {
        switch (kind) {
            case 10: {
                // The loaded bitmap, or null when the load failed: every queued caller gets the
                // result, and a later getResult starts a new load only after a failure.
                WallpaperLoader loader = (WallpaperLoader) target;
                Bitmap bitmap = (Bitmap) value;
                loader.bitmap = bitmap;
                loader.failed = bitmap == null;
                loader.result = bitmap != null ? new Result.Success(loader) : new Result.Failure(loader);
                ArrayList<Callback<Result>> waiting = new ArrayList<>(loader.callbacks);
                loader.callbacks.clear();
                for (Callback<Result> callback : waiting) {
                    callback.onResult(loader.result);
                }
                return;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
