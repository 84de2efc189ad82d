package unnamed;

import com.opera.android.feed.FeedBinder;

/** Makes a feed binder's lazy part on first use: kind 0 its loader. */
public final class LoaderSupplier implements Producer<Object> {
    public final FeedBinder binder;
    public final int kind;

    public LoaderSupplier(FeedBinder binder, int kind) {
        this.binder = binder;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return binder.createLoader();
    }
}
