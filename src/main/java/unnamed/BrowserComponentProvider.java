/*
 * Holds the dependencies for a start page and builds a new StartPageController from them each time
 * create is called. The field names do not match their types (ioHelper is a TabManager, host a
 * CloseRateLimiter), so check the types when wiring.
 */
package unnamed;

import com.opera.android.BrowserActivity;
import com.opera.android.settings.SettingsManager;

public final class BrowserComponentProvider extends ActivityWrapper {
    public final BrowserActivity activity;
    public final TabManager ioHelper;
    public final SettingsManager settingsManager;
    public final CloseRateLimiter host;
    public final BrowserEventSink store;
    public final NewsDataSource resources;
    public final Provider4 config;

    public BrowserComponentProvider(BrowserActivity activity, TabManager ioHelper, SettingsManager settingsManager,
                                               CloseRateLimiter host, BrowserEventSink store,
                                               NewsDataSource resources, Provider4 config) {
        this.activity = activity;
        this.ioHelper = ioHelper;
        this.settingsManager = settingsManager;
        this.host = host;
        this.store = store;
        this.resources = resources;
        this.config = config;
    }

    @Override
    public final Object create() {
        // Each call makes a new LruCache2 with FavoriteItemStyle.DEFAULT, so controllers built
        // here never share a cache; the other arguments are the same stored instances every time.
        return new StartPageController(this.activity, this.ioHelper, this.settingsManager,
                this.host, this.store, this.resources, new LruCache2<>(FavoriteItemStyle.DEFAULT), this.config);
    }
}
