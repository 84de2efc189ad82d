package com.opera.android.ui;

import java.util.ArrayList;

import unnamed.SheetPresenter;

/**
 * Bottom sheets. A sheet replaces any bubble on screen.
 */
public class SheetQueue extends RequestQueue<SheetPresenter.SheetFactory> {

    public SheetQueue(UiRequestCoordinator host) {
        super(host);
    }

    /** Queues the sheet to be shown (AdFeedViewHolder's choice menu). */
    public final void show(SheetPresenter.SheetFactory sheet) {
        enqueue(sheet);
    }

    /**
     * Finishes every waiting sheet as cancelled. Each finish removes the sheet from pending
     * through the dismisser, so the loop works on a copy.
     */
    public final void cancelAll() {
        for (Object request : new ArrayList<Object>(pending)) {
            ((SheetPresenter.SheetFactory) request).finish(UiRequestCoordinator.UiRequest.DismissReason.CANCELLED);
        }
    }
}
