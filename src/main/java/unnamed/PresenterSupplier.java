package unnamed;

import com.opera.android.feed.FeedBinder;

/**
 * Makes a feed binder's part on first use (a LazyValue's producer). Kind 1: the binder's
 * presenter.
 */
public final class PresenterSupplier implements Producer<Object> {
    public final FeedBinder binder;
    public final int kind;

    public PresenterSupplier(FeedBinder binder, int kind) {
        this.binder = binder;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 1:
                return binder.createPresenter();
            default:
                throw new IllegalStateException("Unknown presenter supplier kind " + kind);
        }
    }
}
