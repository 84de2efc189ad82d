/*
 * Loads a bitmap for a uri synchronously. loadBitmap posts a DeferredTask carrying the url, the
 * size and an IconCallback to MainThread, then blocks the calling thread until the callback gets a
 * result or its timeout passes. The timeout is at least the requested 30 seconds, rising to 60
 * seconds for one connection type reported by NetworkChangeNotifier. hadFailure is seeded by the
 * constructor and set by any load that returns no bitmap.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ConditionVariable;

import com.opera.android.utilities.ImageLoader;
import com.opera.android.utilities.MainThread;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.chromium.net.NetworkChangeNotifier;

public final class IconLoader {

    /**
     * maxTimeoutMillis is the timeout loadBitmap requests; minTimeoutMillis is the floor used for
     * most connection types.
     */
    public static final long maxTimeoutMillis;
    public static final long minTimeoutMillis;

    static {
        minTimeoutMillis = TimeUnit.SECONDS.toMillis(15L);
        maxTimeoutMillis = TimeUnit.SECONDS.toMillis(30L);
    }

    public final Resources resources;

    /**
     * Once true it stays true, because loadBitmap only ORs a failure into it.
     */
    public boolean hadFailure;

    public IconLoader(Resources resources, boolean settings) {
        this.resources = resources;
        hadFailure = settings;
    }

    public final Bitmap loadBitmap(int width, int height, Uri uri) {
        Bitmap result;
        // A null uri returns null without posting anything and leaves hadFailure unchanged.
        if (uri == null) {
            result = null;
        } else {
            String message;
            IconCallback callback = new IconCallback(uri, maxTimeoutMillis);
            message = uri.toString();
            MainThread.post(new DeferredTask(message, width, height, callback));
            // block returns after timeoutMillis even if the callback never fired; result is then
            // still null and counts as a failure.
            callback.done.block(callback.timeoutMillis);
            hadFailure = hadFailure || callback.result == null;
            result = callback.result;
        }
        return result;
    }

    /** Loads url at width x height with the loader's flags; the callback gets the bitmap or null (priority is not used by the loader). */
    public static void loadIcon(int width, int height, int flags, int priority, IconCallback callback, String url) {
        ImageLoader.load(url, width, height, flags, callback);
    }

    public static final class IconCallback extends ImageLoader.Callback {

        public final ConditionVariable done = new ConditionVariable();
        public final long         timeoutMillis;
        public final Uri          uri;

        public Bitmap result;

        public IconCallback(Uri uri, long timeoutMillis) {
            super();
            {
                long floor = 0;
                NetworkChangeNotifier notifier = NetworkChangeNotifier.f;
                boolean hasNotifier = notifier != null;
                // Without a NetworkChangeNotifier instance the type is 0, and the 15-second floor
                // applies.
                int connectionStatus = hasNotifier ? notifier.getCurrentConnectionType() :
                        0;
                // The timeout is the larger of the requested value and a per-type floor: 60 s for
                // type 3, 30 s for type 4 and 15 s otherwise. With loadBitmap's 30 s request, that
                // gives 60 s, 30 s and 30 s.
                if (connectionStatus != 1 && connectionStatus != 2) {
                    if (connectionStatus == 3) {
                        floor = TimeUnit.SECONDS.toMillis(60L);
                        floor = Math.max(timeoutMillis, floor);
                    } else if (connectionStatus == 4) {
                        floor = TimeUnit.SECONDS.toMillis(30L);
                        floor = Math.max(timeoutMillis, floor);
                    } else if (connectionStatus != 5 && connectionStatus != 8) {
                        floor = minTimeoutMillis;
                        floor = Math.max(timeoutMillis, floor);
                    } else {
                        floor = minTimeoutMillis;
                        floor = Math.max(timeoutMillis, floor);
                    }
                } else {
                    floor = minTimeoutMillis;
                    floor = Math.max(timeoutMillis, floor);
                }

                this.timeoutMillis = floor;
            }
            this.uri           = uri;
        }

        public final void onFailure() {
            String errorString = MessageDecoders.concat("UNKNOWN",
                    "");
            String.format(Locale.US,
                    "ICON_URL: %s [%s]",
                    new Object[]{uri, errorString});
            // A failure is delivered as a null result, so the waiting thread is released instead
            // of waiting for the timeout.
            onResult(null);
        }

        @Override
        public final void onLoaded(Bitmap bitmap) {
            // A null bitmap is handled as a failure.
            if (bitmap == null) onFailure(); else onResult(bitmap);
        }

        public final void onResult(Bitmap result) {
            // The result is stored before the condition opens, so the thread released from block
            // reads it.
            this.result = result;
            done.open();
        }
    }

}
