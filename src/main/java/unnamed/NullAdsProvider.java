/*
 * Inert AdLoader3 that AdsLoader2.createProvider returns when the provider class cannot be loaded.
 * It reports version 0, disabled and type NONE, and setListener ignores its argument. createView
 * returns null and load throws UnsupportedOperationException.
 */
package unnamed;

import com.opera.android._ads.Ad2;
import com.opera.android._ads.AdRequest;

public final class NullAdsProvider implements AdLoader3 {

    @Override
    public final int getVersion() {
        return 0;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final AdProviderType getProviderType() {
        return AdProviderType.NONE;
    }

    @Override
    public final void setListener(AdsSettings.AdsRequestOptions options) {
    }

	@Override
	public final Ad2 createView(AdRequest.RequestInfo info) {
		return null;
	}

	@Override
	public final void load(AdRequest.Callback2 cb, AdRequest.RequestInfo info) {
		throw new UnsupportedOperationException();
	}
}
