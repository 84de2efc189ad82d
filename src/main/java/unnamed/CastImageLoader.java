/*
 * Loads a bitmap for a cast image URI on AsyncTask's thread pool, with at most one download task
 * held at a time. Each new load cancels the earlier task before it starts its own, and a repeat
 * call with the current URI leaves the running task alone. reset clears both the task and the
 * remembered URI, so the next load of any URI starts fresh.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import com.google.android.gms.cast.framework.media.ImageHints;

public final class CastImageLoader {
    public final Context context;
    public final ImageHints hints;
    public BitmapReadyListener listener;
    public BitmapDownloadTask task;
    public Uri uri;

    public CastImageLoader(Context context) {
        // The default hints have zero width and height, so load passes 0 by 0 to every task.
        this(context, new ImageHints(-1, 0, 0));
    }

    public CastImageLoader(Context context, ImageHints imageHints) {
        this.context = context;
        this.hints = imageHints;
        reset();
    }

    public final void reset() {
        AsyncTask asyncTask = this.task;
        if (asyncTask != null) {
            // cancel(true) may interrupt the worker thread of the running download.
            asyncTask.cancel(true);
            this.task = null;
        }
        this.uri = null;
    }

    public final void load(Uri uri) {
        // A null URI only cancels, and the current URI does nothing, so the running task is kept.
        if (uri == null) {
            reset();
        } else if (uri.equals(this.uri)) {
        } else {
            reset();
            this.uri = uri;
            // The hint sizes are used only when both are non-zero; hints of 200 by 0 still give
            // the task 0 by 0.
            if (this.hints.getWidthInPixels() != 0 && this.hints.getHeightInPixels() != 0) {
                this.task = new BitmapDownloadTask(this.context, this.hints.getWidthInPixels(), this.hints.getHeightInPixels(), this);
            } else {
                this.task = new BitmapDownloadTask(this.context, 0, 0, this);
            }
            AsyncTask asyncTask = this.task;
            Uri[] uriArr = {this.uri};
            asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, uriArr);
        }
    }
}
