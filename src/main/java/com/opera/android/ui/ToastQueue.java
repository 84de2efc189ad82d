package com.opera.android.ui;

/**
 * The coordinator's sheet queue, under the name its callers use.
 */
public final class ToastQueue extends SheetQueue {

    public ToastQueue(UiRequestCoordinator host) {
        super(host);
    }
}
