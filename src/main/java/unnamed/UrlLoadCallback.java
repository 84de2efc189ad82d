/*
 * Delivers a string result from one URL loader to its fetch manager, but only while that loader is
 * still the manager's current one. It then resets the manager's loader, state, attempt count and
 * delay, and passes the parsed results to the pending request.
 */
package unnamed;

import com.opera.android.browser.SimpleUrlLoader;

import java.util.ArrayList;

import org.chromium.base.Callback;

public final class UrlLoadCallback implements Callback {

    public final UrlFetchManager owner;
    public final SimpleUrlLoader loader;

    public UrlLoadCallback(UrlFetchManager owner, SimpleUrlLoader loader) {
        this.owner = owner;
        this.loader = loader;
    }

    @Override
    public void onResult(Object o) {
        String result = (String) o;
        if (owner.loader != loader) {
            return; // request is expired, discard result
        }

        // Clearing the loader makes any further result from this same loader fail the check above
        // and be discarded.
        owner.loader = null;
        owner.state = 3;
        owner.attempts = 0;
        owner.delayMillis = 150L;

        UrlFetchManager.FetchRequest request = owner.currentRequest;
        if (request != null) {
            ArrayList list = UrlFetchManager.parseResults(result, owner.parser);
            request.kind.onResults(list);
            // The request is cleared after delivery, so it receives results once; with no request,
            // the result is not parsed.
            owner.currentRequest = null;
        }
    }
}
