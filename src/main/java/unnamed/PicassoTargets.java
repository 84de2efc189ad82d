/*
 * Wraps Picasso targets so each load result is forwarded to a delegate target, with every wrapper
 * held in a shared set until it has its answer. RetryTarget first asks for the image with the
 * OFFLINE network policy. On failure it starts a OneShotTarget for the same URI with NO_CACHE
 * instead of reporting the error, so the delegate sees a failure only if that second load fails
 * too.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.opera.api.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public final class PicassoTargets {
    // Targets that are still waiting for a load result
    public static final Set<Target> pending = Collections.newSetFromMap(new IdentityHashMap<>());

    public abstract static class BaseTarget implements Target {
        public final Target delegate;

        public BaseTarget(Target delegate) {
            this.delegate = delegate;
            // Added from the superclass constructor, before a subclass has set its own fields.
            pending.add(this);
        }

        @Override
        public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            this.delegate.onBitmapLoaded(bitmap, from);
            pending.remove(this);
        }

        @Override
        public void onBitmapFailed(Exception exception, Drawable drawable) {
            this.delegate.onBitmapFailed(exception, drawable);
            pending.remove(this);
        }

        @Override
        public void onPrepareLoad(Drawable errorDrawable) {
            // Not a result, so the wrapper stays in pending.
            this.delegate.onPrepareLoad(errorDrawable);
        }

        @Override
        public final boolean equals(Object other) {
            return (other instanceof BaseTarget) && ((BaseTarget) other).delegate.equals(this.delegate);
        }

        @Override
        public final int hashCode() {
            return this.delegate.hashCode();
        }
    }

    public static final class OneShotTarget extends BaseTarget {
        public OneShotTarget(Picasso source, Uri uri, Callback<RequestCreator> callback, Target target) {
            super(target);
            RequestCreator builder = source.load(uri);
            // The callback sees the builder before the network policy and target are set, and it
            // runs once for each request, so twice when a retry happens.
            callback.onResult(builder);
            builder.networkPolicy(NetworkPolicy.NO_CACHE);
            builder.into(this);
        }

        @Override
        public final void onPrepareLoad(Drawable errorDrawable) {
        }
    }

    // On failure, loads once more with the one-shot settings
    public static final class RetryTarget extends BaseTarget {
        public final Picasso source;
        public final Uri uri;
        public final Callback<RequestCreator> callback;

        public RetryTarget(Picasso source, Uri uri, Callback<RequestCreator> callback, BitmapTarget target) {
            super(target);
            this.source = source;
            this.uri = uri;
            this.callback = callback;
            RequestCreator builder = source.load(uri);
            callback.onResult(builder);
            builder.networkPolicy(NetworkPolicy.OFFLINE);
            builder.into(this);
        }

        @Override
        public final void onBitmapFailed(Exception exception, Drawable drawable) {
            Callback<RequestCreator> callback = this.callback;
            Target delegate = this.delegate;
            Picasso source = this.source;
            Uri uri = this.uri;
            OneShotTarget oneShotTarget = new OneShotTarget(source, uri, callback, delegate);
            // The new one-shot wrapper has already joined pending in its constructor, so the
            // delegate stays covered while this wrapper leaves.
            PicassoTargets.pending.remove(this);
        }
    }
}
