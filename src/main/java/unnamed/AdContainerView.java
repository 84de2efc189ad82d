package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A view that shows one ad item at a time in the given format (NativeInterstitialView shows a
 * native ad with its content). The ad's view reports its clicks and impressions to the ad item.
 */
public abstract class AdContainerView extends FrameLayout {

    public AdContainerView(Context context) {
        super(context);
    }

    /** Shows the ad in the given format, in place of the one shown before. */
    public abstract void showAd(AdItem ad, AdFormat format);

    /** Lets go of the ad: its views leave this container. */
    public void releaseAd(AdItem ad) {
        removeAllViews();
    }

    /**
     * Binds an ad view to its ad item: the view's clicks and impressions are reported to the item,
     * and its click listeners are set up for the item's format.
     */
    public static void bindAd(NativeAdView2 view, final AdItem ad) {
        view.listener = new NativeAdListener() {
            @Override
            public void onAdClicked() {
                ad.report(AdEvent2.CLICK);
            }

            @Override
            public void onAdImpression() {
                ad.report(AdEvent2.IMPRESSION);
            }
        };
        view.setupClickListeners(ad.format);
    }
}
