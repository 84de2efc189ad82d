package com.opera.android.browser.obml;

import android.os.Handler;
import android.os.Looper;

import org.chromium.base.annotations.CalledByNative;

public class MiniHttpClient$Call {
    @CalledByNative
    public final void onCallBack(final boolean appInBackground, final byte[] response) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public final void run() {
                // Nothing is done with the response on the main thread.
            }
        });
    }
}
