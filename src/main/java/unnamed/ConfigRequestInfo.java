package unnamed;

import com.opera.android._ads.AdRequest;

/**
 * An ad request made from a config (AdRequest.forConfig / forConfigNamed). Kind 1 is the unnamed
 * form, a preload that only fills the cache (it takes no cached ads); kind 0 asks for ads for a
 * named placement. A config that accepts only interstitial formats is a shown (full-screen) request.
 */
public final class ConfigRequestInfo implements AdRequest.RequestInfo {
    public final AdsSettings.AdRequestOptions config;
    public final String placement;
    public final int kind;

    public ConfigRequestInfo(AdsSettings.AdRequestOptions config, String placement, int kind) {
        this.config = config;
        this.placement = placement;
        this.kind = kind;
    }

    @Override
    public String getPlacement() {
        return placement;
    }

    @Override
    public AdsSettings.AdRequestOptions getConfig() {
        return config;
    }

    @Override
    public boolean isShown() {
        if (!(config instanceof AdsSettings.AdsRequestOptions)) {
            return false;
        }
        java.util.SortedSet<AdFormat> formats = ((AdsSettings.AdsRequestOptions) config).formats;
        return !formats.isEmpty() && formats.stream().allMatch(f -> f == AdFormat.NATIVE_INTERSTITIAL || f == AdFormat.PREBID_INTERSTITIAL);
    }

    @Override
    public boolean isLoading() {
        return kind == 1;
    }
}
