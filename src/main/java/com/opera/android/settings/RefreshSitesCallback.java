package com.opera.android.settings;

import unnamed.AppGlobals;

/**
 * Rebuilds the adapter's grouped site list when the wallet network registry changes. It is an
 * AppGlobals.Listener (the changed site is not needed: the whole list is rebuilt) and, while
 * AppGlobals.PreferenceListener still takes a Runnable, a Runnable doing the same.
 */
final class RefreshSitesCallback implements AppGlobals.Listener, Runnable {
    private final Web3NetworkSiteAdapter adapter;

    RefreshSitesCallback(Web3NetworkSiteAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged(String site) {
        adapter.refreshSites();
    }

    @Override
    public void run() {
        adapter.refreshSites();
    }
}
