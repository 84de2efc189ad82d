/*
 * Presents an ad request with a replaced configuration. Placement, loading and shown state are
 * read live from the wrapped RequestInfo on each call, while getConfig returns the options given
 * at construction.
 */
package unnamed;

import com.opera.android._ads.AdRequest;

public final class ConfigAdWrapper implements AdRequest.RequestInfo {

    public final AdRequest.RequestInfo delegate;
    public final AdsSettings.AdRequestOptions config;

    public ConfigAdWrapper(AdRequest.RequestInfo requestInfo, AdsSettings.AdRequestOptions configOverride) {
        this.delegate = requestInfo;
        this.config = configOverride;
    }

    @Override
    public final String getPlacement() {
        return this.delegate.getPlacement();
    }

    @Override
    public final boolean isLoading() {
        return this.delegate.isLoading();
    }

    @Override
    public final boolean isShown() {
        return this.delegate.isShown();
    }

    /**
     * The delegate's own config is never consulted here.
     */
    @Override
    public final AdsSettings.AdRequestOptions getConfig() {
        return this.config;
    }
}
