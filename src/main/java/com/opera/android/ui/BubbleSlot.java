/*
 * Holds the view group that bubbles are anchored in, and the request currently shown there paired
 * with its controller.
 */
package com.opera.android.ui;

import android.util.Pair;
import android.view.ViewGroup;

import com.opera.android.bubbleview.BubbleController;

public final class BubbleSlot {

    public Pair<BubbleRequest, BubbleController> shownRequest;
    public final ViewGroup anchor;

    public BubbleSlot(ViewGroup anchor) {
        this.anchor = anchor;
    }

    public final boolean dismissShown() {
        Pair<BubbleRequest, BubbleController> entry = this.shownRequest;
        // Returns false when nothing is shown. Otherwise it returns the controller's own result
        // from dismissing it as cancelled.
        if (entry == null) return false;

        return entry.second.dismiss(UiRequestCoordinator.UiRequest.DismissReason.CANCELLED);
    }
}
