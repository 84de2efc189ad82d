package com.opera.android;

/**
 * The browser activity as the loading view's listener: when a page starts loading, the
 * controller tells the activity's page-load callbacks through it.
 */
public final class ActivityLoadingListener implements LoadingView.Listener {
    public final BrowserActivity activity;

    public ActivityLoadingListener(BrowserActivity activity) {
        this.activity = activity;
    }
}
