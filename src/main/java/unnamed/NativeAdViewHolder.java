/*
 * Feed view holder for an ad shown inside a NativeAdView container taken from the layout. The
 * constructor hands the base holder's title, summary, rating, source, action and icon views, plus
 * a newly made AdMediaView, to that container's a method, each with its own string code. bind then
 * passes the ad's wrapped object to the container's delegate.
 */
package unnamed;

import android.os.RemoteException;
import android.view.View;

import com.browser.operb.R;
import com.google.android.gms._ads.nativead.NativeAdView;
import com.opera.android._ads.Ad2;

public final class NativeAdViewHolder extends AdFeedViewHolder {
    public final NativeAdView adView;

    public NativeAdViewHolder(View view) {
        super(view, new AdViewHelper(view.getContext()));
        NativeAdView nativeAdView = (NativeAdView) ViewFinder.requireView(view, R.id.feed_ad_admob_container);
        this.adView = nativeAdView;
        nativeAdView.a(this.titleView, "3001");
        this.adView.a(this.summaryView, "3004");
        this.adView.a(this.starRatingView, "3009");
        this.adView.a(this.sourceView, "3006");
        this.adView.a(this.callToActionView, "3002");
        this.adView.a(this.sourceIconView, "3003");
        // The media view is created in code rather than found in the layout, then set on the base
        // holder and passed to the container.
        AdMediaView adMediaView = new AdMediaView(view.getContext());
        setMediaView(adMediaView);
        this.adView.a(adMediaView, "3010");
        synchronized (adMediaView) {
        }
        synchronized (adMediaView) {
        }
    }

    @Override
    public final void bind(FeedItem feedItem, boolean z) {
        super.bind(feedItem, z);
        // When z is true only the base binding runs and the delegate is not touched.
        if (z) {
            return;
        }
        ReplyValue replyValue = ((AdmobNativeAd) super.getAd()).nativeAd;
        // With no delegate, nothing is forwarded.
        NativeAdViewDelegate delegate = this.adView.c;
        if (delegate != null) {
            try {
                NativeAdWrapper nativeAdWrapper = (NativeAdWrapper) replyValue;
                com.google.android.gms.dynamic.IObjectWrapper wrappedObject;
                try {
                    wrappedObject = nativeAdWrapper.engine.getWrappedAd();
                } catch (RemoteException e) {
                    LogHelper.logErrorWithCause("", e);
                    // If fetching the wrapped ad fails, setNativeAd still runs, with null.
                    wrappedObject = null;
                }
                delegate.setNativeAd(wrappedObject);
            } catch (RemoteException e) {
                LogHelper.logErrorWithCause("Unable to call setNativeAd on delegate", e);
            }
        }
    }

    @Override
    public final Ad2 getAd() {
        return (AdmobNativeAd) super.getAd();
    }

    @Override
    public final boolean isClickTarget(View view) {
        // A view counts as a click target if the base class accepts it or it lies outside the ad
        // container.
        return super.isClickTarget(view) || !ViewUtils.isDescendantOf(view, this.adView);
    }
}
