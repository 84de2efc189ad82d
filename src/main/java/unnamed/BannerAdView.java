package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The ads SDK's banner view: its ad manager (core) keeps the size and ad unit id, makes the ad on
 * the first load and puts the ad's view in this one.
 */
public final class BannerAdView extends FrameLayout {
    public final AdViewManager core;

    public BannerAdView(Context context) {
        super(context);
        this.core = new AdViewManager(this);
    }

    /** The size can be set once, before the first load. */
    public final void setAdSize(BannerSize adSize) {
        if (core.adSizes != null) {
            throw new IllegalStateException("The ad size can only be set once on AdView.");
        }
        core.adSizes = new BannerSize[] {adSize};
    }

    /** The listener told of the ad's load, failure, opening and clicks. */
    public final void setAdListener(AdCallbackAdapter listener) {
        synchronized (core.internalListener.lock) {
            core.internalListener.delegate = listener;
        }
    }

    public final void loadAd(AdRequestConfig request) {
        core.loadAd(request.getRequest());
    }

    /** Drops the ad and its view; a later load makes a new one. */
    public final void destroy() {
        core.adView = null;
        removeAllViews();
    }
}
