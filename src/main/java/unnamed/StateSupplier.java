package unnamed;

import com.opera.android.feed.FeedBinder;
import com.opera.android.feed.FeedController;
import com.opera.android.feed.FeedRefreshTimer;

import java.util.concurrent.TimeUnit;

/**
 * Makes a feed binder's refresh timer on first use (kind 0, FeedBinder.stateFactory): it loads the
 * binder's feed once per the config's expiry interval (one hour without a config), keyed by the
 * feed's name and its storage, and hands each result to the binder's dispatch.
 */
public final class StateSupplier implements Producer<Object> {
    public final int kind;
    public final FeedBinder binder;
    public final String feedName;
    public final FeedController owner;

    public StateSupplier(int kind, FeedBinder binder, String feedName, FeedController owner) {
        this.kind = kind;
        this.binder = binder;
        this.feedName = feedName;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        HttpCookieStoreBase config = binder.config;
        long interval = config != null ? config.getCookieExpiryMillis() : TimeUnit.HOURS.toMillis(1L);
        String storage = config != null ? config.getStorageName() : feedName;
        return new FeedRefreshTimer(feedName, interval, storage, owner.feedStore, binder.getLoader(), binder::dispatch);
    }
}
