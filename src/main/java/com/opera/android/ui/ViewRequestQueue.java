package com.opera.android.ui;

/**
 * Snackbars and other view requests. They wait until snackbars are allowed and a host takes them.
 */
public final class ViewRequestQueue extends RequestQueue<ViewRequest> {

    public ViewRequestQueue(UiRequestCoordinator host) {
        super(host);
    }
}
