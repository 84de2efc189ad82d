/*
 * Callback that waits for a NewsRequestDelegate. It then builds a CategoryManifestLoader from the
 * news facade's app context and an image request for the stored source. The load is started with a
 * FavoriteFilterCallback carrying the listener, the refresh flag and the config.
 */
package unnamed;

import com.opera.android.news.NewsFacade;
import com.opera.api.Callback;

public final class NewsFeedCallback3 implements Callback {
    public final NewsCategoryLoader owner;
    public final ImageConfig source;
    public final NewsCategoryLoader.Listener listener;
    public final boolean refresh;
    public final LabelKey config;

    public NewsFeedCallback3(NewsCategoryLoader owner, ImageConfig source, NewsCategoryLoader.Listener listener, boolean refresh, LabelKey config) {
        this.owner = owner;
        this.source = source;
        this.listener = listener;
        this.refresh = refresh;
        this.config = config;
    }

    @Override
    public final void onResult2(Object obj) {
        // The facade is fetched when the result arrives rather than at construction.
        NewsFacade facade = this.owner.newsFacade.get();
        // The result object must be a NewsRequestDelegate, or the cast throws.
        new CategoryManifestLoader(facade.appContext,
                new ImageLoader.Request(this.source), (NewsRequestDelegate) obj).load(new FavoriteFilterCallback(this.listener, this.refresh, this.config));
    }
}
