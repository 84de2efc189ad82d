package com.opera.android.tabui;

/** Refreshes the tab gallery's items once a layout change has settled. */
public final class LayoutRefreshTask implements Runnable {
    public final TabGallery gallery;

    public LayoutRefreshTask(TabGallery gallery) {
        this.gallery = gallery;
    }

    @Override
    public final void run() {
        gallery.refresh(true);
    }
}
