package com.opera.android.ui;

/**
 * The coordinator's sheet queue, under the name its callers use.
 */
public final class ToastQueue extends SheetQueue {

    public ToastQueue(UiRequestCoordinator host) {
        super(host);
    }

    /** Queues a sheet request (BrowserSheetLauncher's intent sheet). */
    public final void add(unnamed.SheetPresenter.SheetFactory request) {
        enqueue(request);
    }
}
