/*
 * When run, replaces the fragment's adapter contents with the current result of getExcludedSites.
 */
package com.opera.android.settings;

public final class ReloadRunnable implements Runnable {
    public final SiteExceptionsFragment fragment;

    public ReloadRunnable(SiteExceptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.adapter.replaceItems(fragment.getExcludedSites());
    }
}
