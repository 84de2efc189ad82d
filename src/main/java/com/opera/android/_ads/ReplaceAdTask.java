/*
 * Swaps an ad item of a group for a new item built from sourceAd, when sourceAd is an AdFactory.
 * The new item takes the old item's options, the page's cacheStore, slot environment and throttle,
 * and the next position from the group's listener. It replaces the old item in the group's set and
 * in the page's createdAds list and tells the page's replace listener and its own. Then the old
 * item refreshes or destroys its ad.
 */
package com.opera.android._ads;

import java.util.List;
import java.util.Set;

import unnamed.AdSettings2;
import unnamed.AdsSettings;
import unnamed.CallbackAdapter7;

public final class ReplaceAdTask implements Runnable {
    public final AdsScrollListener.AdGroup requestState;
    public final Ad2 sourceAd;
    public final AdItem oldAd;
    public final AdsScrollListener.AdReplaceListener listener;

    public ReplaceAdTask(AdsScrollListener.AdGroup requestState, Ad2 sourceAd,
                  AdItem oldAd, CallbackAdapter7 listener) {
        this.requestState = requestState;
        this.sourceAd = sourceAd;
        this.oldAd = oldAd;
        this.listener = listener;
    }

    @Override
    public final void run() {
        AdsScrollListener.AdGroup group = this.requestState;
        AdsScrollListener scrollListener = group.page;
        AdItem oldItem = this.oldAd;
        AdsSettings.AdsRequestOptions info = oldItem.adInfo;
        AdSettings2 cacheStore = scrollListener.facade.cacheStore;
        AdItem newAd = null;
        if (this.sourceAd instanceof AdFactory) {
            newAd = ((AdFactory) this.sourceAd).create(info, cacheStore, scrollListener.slotEnvironment, scrollListener.throttle);
            newAd.position = group.listener.nextPosition();
        }
        if (newAd == null)
            return;

        Set<AdItem> ads = group.ads;
        // The group's set changes before the createdAds lookup, so an old item missing from that
        // list is still swapped in the set, but no listener is told and its ad is neither
        // refreshed nor destroyed.
        ads.add(newAd);
        ads.remove(oldItem);

        AdsScrollListener owner = group.page;
        List<AdItem> pending = owner.createdAds;
        int index = pending.indexOf(oldItem);
        if (index < 0) return;
        pending.set(index, newAd);

        AdsScrollListener.AdReplaceListener replaceListener = owner.replaceListener;
        if (replaceListener != null)
            replaceListener.onReplaced(oldItem, newAd);
        if (this.listener != null)
            this.listener.onReplaced(oldItem, newAd);

        oldItem.refreshAd();
    }
}
