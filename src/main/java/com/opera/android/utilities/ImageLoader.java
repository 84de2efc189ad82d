package com.opera.android.utilities;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.browser.operb.R;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * Loads an image (a web URL, a file path or a file: URL) scaled to a size, through Picasso, and
 * hands the bitmap to a callback, or null when it cannot be loaded. Call on the main thread.
 */
public final class ImageLoader {
    /** Load flag: bypass the caches (a forced refresh). */
    public static final int FLAG_REFRESH = 8192;

    /** Requests in flight; Picasso holds its targets weakly. */
    private static final Set<Request> active = new HashSet<>();

    private ImageLoader() {
    }

    /** Told the loaded bitmap, or null when the load failed. */
    public abstract static class Callback {
        public abstract void onLoaded(Bitmap bitmap);
    }

    /** Changes a loaded bitmap before it is shown (runs on the main thread). */
    public interface Transform {
        Bitmap transform(Bitmap bitmap);
    }

    /** Told when an image load for a view ends. */
    public interface Listener {
        void onLoaded(ImageView view, Bitmap bitmap);

        void onFailed(ImageView view);
    }

    /** One load; cancel(request) stops its callback from being called. */
    public static final class Request implements Target {
        public final String url;
        public final Callback callback;
        public boolean cancelled;

        public Request(String url, Callback callback) {
            this.url = url;
            this.callback = callback;
        }

        @Override
        public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            finish(bitmap);
        }

        @Override
        public final void onBitmapFailed(Exception e, Drawable errorDrawable) {
            finish(null);
        }

        @Override
        public final void onPrepareLoad(Drawable placeHolderDrawable) {
        }

        private void finish(Bitmap bitmap) {
            active.remove(this);
            if (!cancelled) {
                cancelled = true;
                callback.onLoaded(bitmap);
            }
        }
    }

    /** Starts loading url at width x height (0 keeps the image's size); flags: FLAG_REFRESH. */
    public static Request load(String url, int width, int height, int flags, Callback callback) {
        Request request = new Request(url, callback);
        active.add(request);
        create(url, width, height, flags).into(request);
        return request;
    }

    public static void cancel(Request request) {
        if (request == null) {
            return;
        }
        request.cancelled = true;
        active.remove(request);
        Picasso.get().cancelRequest(request);
    }

    /**
     * Loads url into view (replacing the view's earlier load): the bitmap, passed through transform
     * when there is one, is set on the view and the listener is told.
     */
    public static void load(ImageView view, String url, int width, int height, int flags,
            Transform transform, Listener listener) {
        cancel(view);
        Request request = load(url, width, height, flags, new Callback() {
            @Override
            public void onLoaded(Bitmap bitmap) {
                view.setTag(R.id.image_loader_request, null);
                if (bitmap == null) {
                    if (listener != null) listener.onFailed(view);
                    return;
                }
                Bitmap shown = transform != null ? transform.transform(bitmap) : bitmap;
                view.setImageBitmap(shown);
                if (listener != null) listener.onLoaded(view, shown);
            }
        });
        view.setTag(R.id.image_loader_request, request);
    }

    /** Cancels the load running for view, if any. */
    public static void cancel(ImageView view) {
        Object request = view.getTag(R.id.image_loader_request);
        if (request instanceof Request) {
            view.setTag(R.id.image_loader_request, null);
            cancel((Request) request);
        }
    }

    private static RequestCreator create(String url, int width, int height, int flags) {
        Picasso picasso = Picasso.get();
        RequestCreator creator;
        if (url == null || url.isEmpty()) {
            creator = picasso.load((Uri) null);
        } else if (url.startsWith("/")) {
            creator = picasso.load(new File(url));
        } else {
            creator = picasso.load(url);
        }
        if (width > 0 && height > 0) {
            creator.resize(width, height).centerCrop();
        }
        if ((flags & FLAG_REFRESH) != 0) {
            creator.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .networkPolicy(NetworkPolicy.NO_CACHE);
        }
        return creator;
    }
}
