package org.chromium.ui.base;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** Stands in for the browser engine's activity that intents for a result are sent from, under the shortened name the code uses. */
public class a {
    private final WeakReference<Activity> activity;

    public a(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }
}
