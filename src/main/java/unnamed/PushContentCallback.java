package unnamed;

import com.opera.android.PushedContentHandler;

import java.util.Collections;

/**
 * Hears the end of the pushed-content update a TimedPushListener asked for (for url) and
 * hands the waiting request its result, so it is answered before the timeout. The update reports
 * only success, so the result is an empty list, as on a timeout.
 */
public final class PushContentCallback implements PushedContentHandler.UpdateCallback {
    public final TimedPushListener.TimeoutCallback callback;
    public final TimedPushListener listener;
    public final String url;

    public PushContentCallback(TimedPushListener.TimeoutCallback callback, TimedPushListener listener, String url) {
        this.callback = callback;
        this.listener = listener;
        this.url = url;
    }

    @Override
    public final void onResult(boolean succeeded) {
        callback.onResult2(Collections.emptyList());
    }
}
