/*
 * Adapts a request's Callback2 calls to two result callbacks. onDone reads the request's status
 * from getAdapter and passes it to the failure callback. onFail passes the ad to the success
 * callback and returns true.
 */
package com.opera.android._ads;

import com.opera.api.Callback;

import unnamed.AdsLoadStatus;
import unnamed.FailCallback;
import unnamed.SuccessCallback;

public final class LoaderCallback implements AdRequest.Callback2 {
    public final AdRequest loader;
    public final Callback onLoaded;
    public final Callback onFailed;

    public LoaderCallback(SuccessCallback onLoaded, FailCallback onFailed, AdRequest loader) {
        this.onLoaded = onLoaded;
        this.onFailed = onFailed;
        this.loader = loader;
    }

    @Override
    public final void onDone(String eventName) {
        AdsLoadStatus status = loader.getAdapter();
        onFailed.onResult2(status);
    }

    @Override
    public final boolean onFail(Ad2 ad) {
        onLoaded.onResult2(ad);
        return true;
    }
}
