package unnamed;

import com.opera.android._ads.AdRequest;

/** An ad position in the feed: the request that fills it and the options it was placed with. */
public final class AdWrapper {
    public final AdRequest cache;
    public final AdsSettings.AdsRequestOptions options;

    public AdWrapper(AdRequest cache, AdsSettings.AdsRequestOptions options) {
        this.cache = cache;
        this.options = options;
    }

    /** The binding of a mediation ad (PrintAdapter.onSuccess); null for placement ads. */
    public AdapterBinding binding;

    public AdWrapper(AdapterBinding binding) {
        this(null, null);
        this.binding = binding;
    }
}
