// Stand-in for the social SDK's audience-network ads: the load every ad here gets. No ad server is reached and no ad is shown: a
// load ends in NO_FILL, told to the ad's listener on the main thread.
package com.melritra._ads;

import android.os.Handler;
import android.os.Looper;

final class AdLoader {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AdLoader() {
    }

    static void load(final Ad ad, final AdListener listener) {
        if (listener == null) return;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(ad, AdError.NO_FILL);
            }
        });
    }
}
