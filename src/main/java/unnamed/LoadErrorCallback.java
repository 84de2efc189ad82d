package unnamed;

import com.opera.android.browser.SimpleUrlLoader;

import org.chromium.base.Callback;

/**
 * The error side of a fetch (UrlLoadCallback is the result side): the current request is tried
 * again after a delay that doubles with each failure; a success resets it to 150 ms.
 */
public final class LoadErrorCallback implements Callback {

    public final UrlFetchManager owner;
    public final SimpleUrlLoader loader;

    public LoadErrorCallback(UrlFetchManager owner, SimpleUrlLoader loader) {
        this.owner = owner;
        this.loader = loader;
    }

    @Override
    public void onResult(Object error) {
        // An error from a replaced loader is ignored. Only the current loader may change state.
        if (owner.loader != loader) {
            return;
        }
        owner.loader = null;
        owner.attempts++;
        owner.delayMillis *= 2;
        // A request queued meanwhile is the one loaded next; otherwise the failed one is retried.
        if (owner.pendingRequest == null) {
            owner.pendingRequest = owner.currentRequest;
        }
        owner.schedule(false);
    }
}
