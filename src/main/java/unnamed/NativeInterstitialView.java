/*
 * Ad container that, for each ad shown, removes any previous child views, wraps the ad in a fresh
 * ImpressionView and, for the native interstitial format, attaches the content view it was given.
 * Releasing an ad also unregisters that ImpressionView.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.Objects;

public final class NativeInterstitialView extends AdContainerView {

    public ImpressionView nativeAd;
    public View contentView;

    public NativeInterstitialView(Context context) {
        super(context);
    }

    public NativeInterstitialView(View contentView) {
        super(contentView.getContext());
        this.contentView = contentView;
    }

    @Override
    public final void showAd(AdItem ad, AdFormat format) {
        if (getChildCount() > 0)
            removeAllViews();

        nativeAd = new ImpressionView(getContext());
        AdContainerView.bindAd(nativeAd, ad);

        // The Context-only constructor leaves contentView null, so nothing is attached in that
        // case.
        if (format == AdFormat.NATIVE_INTERSTITIAL && contentView != null)
            nativeAd.attachView(contentView);

        Objects.toString(format);
    }

    @Override
    public final void releaseAd(AdItem ad) {
        super.releaseAd(ad);
        if (nativeAd != null)
            nativeAd.unregister();
    }
}
