package unnamed;

import com.opera.android.firebase.NewsFcmRefreshController;

/**
 * Follows the news server config for the news push refresh (NewsFcmRefreshController, while it
 * listens): each loaded config's URL becomes the controller's serverUrl; a dropped config clears it.
 */
public final class ServerUrlListener implements Holder.Listener {
    public final NewsFcmRefreshController controller;

    public ServerUrlListener(NewsFcmRefreshController controller) {
        this.controller = controller;
    }

    @Override
    public final void onLoadSuccess(LoadResult loadResult) {
        ConversationSnapshot config = (ConversationSnapshot) ((LoadResult.Success) loadResult).value;
        controller.serverUrl = config.url;
    }

    /** A failed load keeps the URL last known. */
    @Override
    public final void onLoadFailure(LoadResult loadResult) {
    }

    @Override
    public final void onReset() {
        controller.serverUrl = null;
    }
}
