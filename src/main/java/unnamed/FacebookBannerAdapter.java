/*
 * Adapts an ad SDK's AdListener callbacks to the mediation layer. Load errors are converted and
 * passed to the AdapterListener given at construction. Click and impression events go to the
 * BannerAdCallback in listener, and only while it is set.
 */
package unnamed;

import android.widget.FrameLayout;

import com.melritra._ads.Ad;
import com.melritra._ads.AdError;
import com.melritra._ads.AdListener;
import com.melritra._ads.AdView;
import com.google._ads.mediation.facebook.FacebookMediationAdapter;

public final class FacebookBannerAdapter implements BannerAd, AdListener {

    public final AdapterListener callback;
    public BannerAdCallback listener;
    public AdView adView;
    public FrameLayout adContainer;

    public FacebookBannerAdapter(ContextualLoader contextualLoader, AdapterListener listener) {
        callback = listener;
    }

    @Override
    public final void onAdLoaded(Ad ad) {
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        // The SDK error is translated by the mediation adapter's getAdError before it reaches the
        // load callback.
        AdLoadError error = FacebookMediationAdapter.getAdError(adError);
        callback.onPrintDocument(error);
    }

    @Override
    public final void onAdClicked(Ad ad) {
        if (listener != null) {
            // A single click is reported as three events, in this order: clicked, opened and left
            // application.
            listener.onAdClicked();
            listener.onAdOpened();
            listener.onAdLeftApplication();
        }
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        if (listener != null) {
            listener.onAdImpression();
        }
    }

    @Override
    public final FrameLayout getView() {
        // Returns adContainer as it stands, which is null until something assigns it.
        return adContainer;
    }

}
