package unnamed;

import android.content.Context;

/**
 * Stands in for the social SDK's deferred app link lookup (DeferredAppLinkHandler runs it on the
 * SDK's executor): the SDK's server is not reachable from this build, so no link the install was
 * made from is found and the listener is told null.
 */
public final class DeepLinkTask implements Runnable {
    public final DeferredAppLink.Listener listener;

    public DeepLinkTask(Context context, String appId, DeferredAppLink.Listener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.onLinkFetched(null);
    }
}
