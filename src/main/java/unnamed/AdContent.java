package unnamed;

import com.opera.android._ads.Ad2;
import com.opera.android._ads.AdManager;

/** An ad whose clicks its own click handler tracks and opens. */
public abstract class AdContent extends Ad2 {
    public final AdClickHandler clickHandler;

    public AdContent(String placement, String format, String network, String slot, String partner, String adId,
                     String creativeId, AdsSettings.AdRequestOptions config, String requestTag, AdNetwork adSize,
                     AdFormat adFormat, AdManager manager, ZoomLevel metrics, AdClickHandler clickHandler) {
        super(placement, format, network, slot, partner, adId, creativeId, config, requestTag, adSize, adFormat,
                manager, metrics);
        this.clickHandler = clickHandler;
    }
}
