/*
 * Runnable that delivers one load error, with its event info, media data, IOException and fatal
 * flag, to a media source listener when run. It is built with the dispatcher, the listener and all
 * the event details, and runs once, on whatever thread it is posted to.
 */
package unnamed;

import java.io.IOException;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

public final class LoadErrorTask
        implements Runnable {
    /**
     * Supplies the window index and media period id; these are read when run executes, not when
     * the task is built.
     */
    public final MediaSourceEventListener.EventDispatcher request;
    public final MediaSourceEventListener source;
    public final IOException error;
    public final LoadEventInfo dataSpec;
    public final MediaLoadData window;
    public final boolean isFatal;

    public LoadErrorTask(MediaSourceEventListener.EventDispatcher dispatcher, MediaSourceEventListener listener, LoadEventInfo dataSpec,
                         MediaLoadData actionListener, IOException iOException, boolean bl) {
        this.request = dispatcher;
        this.source = listener;
        this.dataSpec = dataSpec;
        this.window = actionListener;
        this.error = iOException;
        this.isFatal = bl;
    }

    @Override
    public final void run() {
        // Passes all fields straight to onLoadError, in the order the listener expects.
        this.source.onLoadError(this.request.windowIndex, this.request.mediaPeriodId, this.dataSpec, this.window, this.error, this.isFatal);
    }
}
