/*
 * Base class for ads that report display and click events through an AdListenerBinding. Each
 * constructor ends in the last one. That constructor passes the ad data to Ad2 and links the
 * binding back to the ad, so the binding's dispatch methods can reach the ad's pendingFilter.
 * Shown events go to the filter's accepts method and click events go to its rejects method. The ad
 * reads the binding's click count and flag bits to answer isClicked and the two flag checks. After
 * release unlinks the binding, its dispatch methods do nothing.
 */
package com.opera.android._ads;

import android.app.Activity;

import java.lang.ref.WeakReference;

import unnamed.AdFormat;
import unnamed.AdNetwork;
import unnamed.AdsSettings;
import unnamed.ZoomLevel;

public abstract class ActivityAd extends Ad2 {
    public final AdListenerBinding listener;
    public final WeakReference<Activity> activity;

    public ActivityAd(AdNetwork network, AdFormat format, String placementId,
                      AdsSettings.AdsRequestOptions defaultConfig,
                      AdListenerBinding listener, int index,
                      AdManager adManager, ZoomLevel metrics) {
        // Builds the sixth argument from the placement id and the index, so "p1" and 3 give
        // "p1,3". The bare placement id is passed as the seventh argument. The other string fields
        // start empty or null.
        this("", "", null, null, "", placementId + "," + index,
                placementId, defaultConfig, "", network, format, listener, adManager, metrics);
    }

    public ActivityAd(String placement, String key, String creativeId, String adId,
                      String metaRaw, String metaInfo, String metaDetail,
                      AdsSettings.AdsRequestOptions defaultConfig, String source,
                      AdNetwork network, AdListenerBinding listener,
                      AdManager adManager, ZoomLevel metrics) {
        // Same as the full constructor, with the format fixed to AdFormat.NATIVE.
        this(placement, key, creativeId, adId, metaRaw, metaInfo, metaDetail,
                defaultConfig, source, network, AdFormat.NATIVE, listener, adManager, metrics);
    }

    public ActivityAd(String placement, String key, String creativeId, String adId,
                      String metaRaw, String metaInfo, String metaDetail,
                      AdsSettings.AdsRequestOptions defaultConfig, String source,
                      AdNetwork network, AdFormat format, AdListenerBinding listener,
                      AdManager adManager, ZoomLevel metrics) {
        super(placement, key, creativeId, adId, metaRaw, metaInfo, metaDetail,
                defaultConfig, source, network, format, adManager, metrics);
        this.listener = listener;
        this.activity = null;
        // The back link lets the binding find this ad. If one binding is passed to two ads, it
        // points only at the ad built last.
        if (listener != null) {
            listener.ad = this;
        }
    }

    public void release() {
        if (listener != null) {
            // Clearing the back link makes later dispatchShown and dispatchClicked calls on this
            // binding return at once.
            listener.ad = null;
        }
    }

    @Override
    public final Activity getActivity() {
        Activity activity;
        WeakReference ref = this.activity;
        if (ref != null) {
            activity = (Activity) ref.get();
        } else {
            activity = null;
        }
        return activity;
    }

    public final boolean isClicked() {
        boolean clicked;
        AdListenerBinding listener = this.listener;
        if (listener != null) {
            int count = listener.clickCount;
            // One or more clicks recorded through dispatchClicked make this true. With no binding
            // the answer is false.
            clicked = count > 0;
        } else {
            clicked = false;
        }
        return clicked;
    }

    public final boolean hasActivity() {
        return activity != null;
    }

    public final boolean hasShownFlag() {
        boolean flagged;
        AdListenerBinding listener = this.listener;
        if (listener != null) {
            int flags = listener.flags;
            // Checks bit 0x2 of the binding's fixed flags. AdEventForwarder.accepts forwards a
            // shown event only when this bit is set.
            flagged = (flags & 0x2) != 0;
        } else {
            flagged = false;
        }
        return flagged;
    }

    public final boolean hasClickedFlag() {
        boolean flagged;
        AdListenerBinding listener = this.listener;
        if (listener != null) {
            int flags = listener.flags;
            // Checks bit 0x1, which AdEventForwarder.rejects needs before it forwards a click. For
            // example, flags 3 sets both bits, while flags 1 sets only this one.
            flagged = (flags & 0x1) != 0;
        } else {
            flagged = false;
        }
        return flagged;
    }

    /**
     * Ties an ad's listener side to the ad. It holds fixed flag bits, a click counter and a back
     * link that ActivityAd's constructor sets.
     */
    public static class AdListenerBinding {
        public final int flags;
        public ActivityAd ad;
        public int clickCount;

        public AdListenerBinding(int flags) {
            this.flags = flags;
        }

        public void dispatchShown() {
            ActivityAd ad = this.ad;
            // Events that arrive before the link is set, or after release, are dropped.
            if (ad == null) return;

            Ad2.Filter2 pending = ad.pendingFilter;
            if (pending == null) return;

            pending.accepts(ad);
        }

        public void dispatchClicked() {
            ActivityAd ad = this.ad;
            if (ad == null) return;

            // The count rises before the filter check, so clicks are counted even when no filter
            // is pending.
            int count = clickCount + 1;
            clickCount = count;

            Ad2.Filter2 pending = ad.pendingFilter;
            if (pending == null) return;

            pending.rejects(ad);
        }
    }
}
