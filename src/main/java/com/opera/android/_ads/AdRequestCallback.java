/*
 * Reports the outcome of an ad request for a fill task of an ad group. onDone reports false
 * whatever the message. onFail offers the given ad to the group's tryReplace, for the task's
 * pending item or, when there is none, the first item taken from the group's queue; it both
 * reports and returns whether a replacement happened, and with neither item it reports false.
 */
package com.opera.android._ads;

import com.opera.api.Callback;

import unnamed.SwitchCallback3;

public final class AdRequestCallback implements AdRequest.Callback2 {
    public final AdsScrollListener.AdGroup.FillTask replaceCallback;
    public final Callback resultCallback;

    public AdRequestCallback(AdsScrollListener.AdGroup.FillTask callback, SwitchCallback3 result) {
        replaceCallback = callback;
        resultCallback = result;
    }

    @Override
    public final void onDone(String message) {
        resultCallback.onResult(Boolean.FALSE);
    }

    @Override
    public final boolean onFail(Ad2 ad) {
        boolean replaced = false;
        AdsScrollListener.AdGroup.FillTask replace = replaceCallback;
        AdItem item = replace.pendingAd;
        AdsScrollListener.AdGroup group = replace.group;
        if (item != null) {
            replaced = group.tryReplace(ad, item, null);
        } else {
            AdItem next = group.queue.pollFirst();
            if (next != null)
                replaced = group.tryReplace(ad, next, null);
        }
        resultCallback.onResult(replaced);
        return replaced;
    }
}
