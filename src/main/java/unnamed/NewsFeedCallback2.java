/*
 * Adapts an ad loader's results to a ResultCallback5: loaded feed items go to onResult and a
 * failure goes to onFailure, with the loader itself dropped.
 */
package unnamed;

import java.util.List;

public final class NewsFeedCallback2 implements BaseAdLoader.Listener {
    public final ResultCallback5 listener;

    public NewsFeedCallback2(ResultCallback5 listener) {
        this.listener = listener;
    }

    @Override public final void onLoaded(BaseAdLoader baseAdLoader, List<FeedItem> list) {
        this.listener.onResult(list);
    }

    @Override public final void onFailed(BaseAdLoader baseAdLoader) {
        this.listener.onFailure();
    }
}
