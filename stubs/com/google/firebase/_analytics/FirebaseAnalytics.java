// Stand-in for the analytics SDK's entry point: one instance per process. No analytics server is
// reached.
package com.google.firebase._analytics;

import android.content.Context;

import java.util.concurrent.ExecutorService;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /** The executor analytics work runs on; made by the first caller that needs it. */
    public ExecutorService b;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }
}
