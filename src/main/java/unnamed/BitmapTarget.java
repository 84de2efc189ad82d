package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.opera.api.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.HashSet;

/**
 * A Target that passes the loaded bitmap, or null on failure, to a callback.
 */
public final class BitmapTarget implements Target {
    /** Holds targets strongly while their load is pending. */
    public static final HashSet pendingTargets = new HashSet<>();

    public final Callback<Bitmap> callback;

    public BitmapTarget(final Callback<Bitmap> callback) {
        this.callback = callback;
    }

    @Override
    public final void onBitmapLoaded(final Bitmap bitmap, final Picasso.LoadedFrom d) {
        // The target is removed before the callback, so it is released even if the callback
        // throws.
        pendingTargets.remove(this);
        callback.onResult(bitmap);
    }

    @Override
    public final void onBitmapFailed(final Exception ex, final Drawable drawable) {
        pendingTargets.remove(this);
        // Failure reports null, so callbacks must accept a null bitmap.
        callback.onResult(null);
    }

    @Override
    public final void onPrepareLoad(final Drawable drawable) {
        // Targets are added only here. If no prepare call came, the later remove is a no-op.
        pendingTargets.add(this);
    }
}
