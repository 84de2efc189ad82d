/*
 * Keeps the BrowserActivity it is built with in a public final field.
 */
package com.opera.android;

public final class ActivityHolder implements LoadingViewController.LoadingCallback {

    public ActivityHolder(BrowserActivity activity) {
        this.activity = activity;
    }

    public final BrowserActivity activity;
}
