/*
 * Wraps a Callback2 so that only the first of onDone or onFail reaches it. The delegate is cleared
 * after that call. Later calls then do nothing, and onFail returns false.
 */
package com.opera.android._ads;

public final class OnceCallback implements AdRequest.Callback2 {
    public AdRequest.Callback2 delegate;

    public OnceCallback(AdRequest.Callback2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onDone(String eventName) {
        AdRequest.Callback2 pending = this.delegate;
        if (pending == null) return;

        pending.onDone(eventName);
        this.delegate = null;
    }

    @Override
    public final boolean onFail(Ad2 ad) {
        AdRequest.Callback2 pending = this.delegate;
        if (pending == null) return false;

        boolean result = pending.onFail(ad);
        this.delegate = null;
        return result;
    }
}
