package org.chromium.ui.base;

import android.view.View;
import android.view.ViewGroup;

/** Stands in for the browser engine's delegate to the view that shows a page: it keeps the container view. */
public class ViewAndroidDelegate {
    private final ViewGroup containerView;

    public ViewAndroidDelegate(ViewGroup containerView) {
        this.containerView = containerView;
    }

    public View getContainerView() {
        return containerView;
    }
}
