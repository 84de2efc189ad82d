/*
 * Wraps another AdLoader3 and forwards status, readiness, enabling and loading to it. Each ad it
 * creates, or gets back in a failure, is stamped with a key built from the AdIdentifier. Failed
 * ads that the caller does not handle are queued.
 */
package unnamed;

import com.opera.android._ads.Ad2;
import com.opera.android._ads.AdRequest;

import java.util.concurrent.TimeUnit;

public final class AdLoaderDecorator extends AbstractAdsProvider implements AdLoader3 {

	public final AdLoader3 delegate;
	public final AdIdentifier config;

	public AdLoaderDecorator(AdLoader3 delegate, AdIdentifier config, SwitchingListener listener) {
		super(listener);
		this.delegate = delegate;
		this.config = config;
	}

	/**
	 * Wraps the loader made for a provider config (ResultRouter kind 2): its ads are keyed by the
	 * config's partner, placement and token, and do not expire.
	 */
	public AdLoaderDecorator(AdLoader3 delegate, AdProviderConfig config, SwitchingListener listener) {
		this(delegate, new AdIdentifier(config.partnerId, config.placementId2, config.token, 0), listener);
	}

	@Override
	public final AdsLoadStatus getLoadStatus() {
		return this.delegate.getLoadStatus();
	}

	@Override
	public final void load(AdRequest.Callback2 callback, AdRequest.RequestInfo requestInfo) {
		// Single-ad load, the same as the three-argument form with a count of 1.
		load(callback, requestInfo, 1);
	}

	@Override
	public final boolean isReady() {
		return this.delegate.isReady();
	}

	@Override
	public final boolean isEnabled() {
		return this.delegate.isEnabled();
	}

	@Override
	public final Ad2 createAd(AdRequest.RequestInfo requestInfo) {
		Ad2 ad = this.delegate.createAd(requestInfo);
		if (ad == null) {
			return null;
		}
		applyTimeout(ad);
		return ad;
	}

	@Override
	public final void load(AdRequest.Callback2 callback, AdRequest.RequestInfo requestInfo, int count) {
		delegate.load(new AdRequest.Callback2() {

			@Override
			public final void onDone(String adKey) {
				callback.onDone(adKey);
			}

			@Override
			public final boolean onFail(Ad2 failedAd) {
				// The failed ad is stamped first, so both the caller and the queue see this
				// decorator's key.
				AdLoaderDecorator.this.applyTimeout(failedAd);
				boolean handled = callback.onFail(failedAd);
				if (!handled) {
					failedAd.enqueue();
				}
				// Always reports the failure as handled, since an ad the caller declined has just
				// been queued.
				return true;
			}
		}, requestInfo, count);
	}

	@Override
	public final boolean isActive() {
		// Only a delegate that is itself a provider can report activity; any other loader counts
		// as inactive.
		if (this.delegate instanceof AbstractAdsProvider) {
			return ((AbstractAdsProvider) this.delegate).isActive();
		}
		return false;
	}

	public final void applyTimeout(Ad2 ad) {
		// Expiry is set only while the ad has no key yet, so an ad stamped earlier keeps its first
		// expiry.
		if (ad.info == null) {
			ad.expiryMillis = TimeUnit.MINUTES.toMillis(this.config.expiryMinutes);
		}

		ad.getClass();
		// The key is replaced on every call, even when one was already present.
		ad.info = new Ad2.AdKey(this.config);
	}

    // The ad-source view (AdLoader3) decides these, not the provider base.
    @Override
    public AdsLoadStatus getStatus() {
        return getLoadStatus();
    }

    @Override
    public boolean isAvailable() {
        return isEnabled();
    }
}
