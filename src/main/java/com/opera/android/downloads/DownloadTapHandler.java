package com.opera.android.downloads;

import com.opera.android.ActivityHolder;

import unnamed.TappableView;

/**
 * The tap listener of a download view: on a confirmed single tap, ClickOnTapGestureListener opens
 * the download details on the owner's activity.
 */
public final class DownloadTapHandler implements TappableView.OnTapListener {
    public final ActivityHolder owner;

    public DownloadTapHandler(ActivityHolder owner) {
        this.owner = owner;
    }
}
