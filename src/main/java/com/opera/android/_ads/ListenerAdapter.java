package com.opera.android._ads;

import unnamed.AdsSettings.AdsRequestOptions;

public final class ListenerAdapter implements Ad2.Filter2 {
    public final AdItem item;
    public final AdsRequestOptions options;

    public ListenerAdapter(AdItem availableStates, AdsRequestOptions options) {
        this.item = availableStates;
        this.options = options;
    }

    @Override
    public final boolean accepts(ActivityAd ad) {
        // An ad with the shown flag marks its item replaceable. Both methods always return true.
        if (ad.hasShownFlag()) item.markReplaceable();
        return true;
    }

    @Override
    public final boolean rejects(ActivityAd ad) {
        item.listener.onAdEvent(ad, options);
        return true;
    }

}
