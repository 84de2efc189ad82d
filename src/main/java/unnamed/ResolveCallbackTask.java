package unnamed;

import com.opera.android.browser.ExternalAppHandler;
import com.opera.android.utilities.MainThread;
import com.opera.api.Callback;

/**
 * The last step of a one-off external-app lookup (ExternalAppHandler.resolveAsync): hands the app
 * found for url (or null) to the caller's callback on the main thread.
 */
public final class ResolveCallbackTask implements Mapper<ExternalAppHandler.ExternalAppInfo, Void> {
    public final String url;
    public final Callback<ExternalAppHandler.ExternalAppInfo> callback;
    /** The handler's current app when the lookup started (another URL's, or null). */
    public final ExternalAppHandler.ExternalAppInfo previous;

    public ResolveCallbackTask(String url, Callback<ExternalAppHandler.ExternalAppInfo> callback,
            ExternalAppHandler.ExternalAppInfo previous) {
        this.url = url;
        this.callback = callback;
        this.previous = previous;
    }

    @Override
    public final Void apply(ExternalAppHandler.ExternalAppInfo info) {
        MainThread.post(() -> callback.onResult2(info));
        return null;
    }
}
