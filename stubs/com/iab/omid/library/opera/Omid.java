// Stand-in for the ad-view measurement SDK (OMID): activation of the SDK for the app.
package com.iab.omid.library.opera;

import android.content.Context;

public final class Omid {
    private static boolean active;

    private Omid() {
    }

    public static synchronized void activate(Context context) {
        if (context == null) throw new IllegalArgumentException("Application Context cannot be null");
        active = true;
    }

    public static synchronized boolean isActive() {
        return active;
    }
}
