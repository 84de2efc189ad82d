/*
 * Request queue for bubble requests, tied to the coordinator it calls back.
 */
package com.opera.android.ui;

public final class BubbleRequestQueue extends RequestQueue<BubbleRequest> {

    public BubbleRequestQueue(UiRequestCoordinator host) {
        super(host);
    }
}
