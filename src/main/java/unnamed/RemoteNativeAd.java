package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A loaded native ad of the mobile-ads SDK (ads stand-in; the stand-in SDK loads none): its remote
 * delegate, icon, images and star rating. The delegate is also the ad's engine.
 */
public final class RemoteNativeAd extends NativeAdWrapper {
    public final NativeAdDelegate delegate;
    public final RemoteImage icon;
    public final ArrayList images;
    public final Double rating;

    public RemoteNativeAd(NativeAdDelegate delegate, RemoteImage icon, List<? extends ReplyValue.UriHolder> images, Double rating) {
        this.delegate = delegate;
        this.engine = delegate;
        this.icon = icon;
        this.images = new ArrayList(images);
        this.rating = rating;
    }

    /** The star rating, or null when the ad has none. */
    public final Double getRating() {
        return this.rating;
    }

    @Override
    public final Double getValue() {
        return getRating();
    }
}
