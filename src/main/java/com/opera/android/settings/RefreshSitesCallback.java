package com.opera.android.settings;

/** Rebuilds the adapter's grouped site list when the wallet network registry changes. */
final class RefreshSitesCallback implements Runnable {
    private final Web3NetworkSiteAdapter adapter;

    RefreshSitesCallback(Web3NetworkSiteAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.refreshSites();
    }
}
