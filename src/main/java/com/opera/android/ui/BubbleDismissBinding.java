/*
 * Links a shown bubble back to its slot. When the bubble reports a dismissal, the binding
 * unregisters itself, finishes the slot's shown request with the same reason and clears the slot.
 */
package com.opera.android.ui;

import android.util.Pair;

import com.opera.android.bubbleview.BubbleController;

public final class BubbleDismissBinding implements BubbleController.BubbleListener {

    public final BubbleSlot slot;
    public final BubbleController bubble;

    public BubbleDismissBinding(BubbleSlot slot, BubbleController bubble) {
        this.slot = slot;
        this.bubble = bubble;
    }

    @Override
    public final void onDismiss(UiRequestCoordinator.UiRequest.DismissReason reason) {
        bubble.listeners.remove(this);

        BubbleSlot slot = this.slot;
        Pair shownRequest = slot.shownRequest;
        if (shownRequest != null) {
            ((BubbleRequest) shownRequest.first).finish(reason);
        }

        // Cleared even when no request was recorded, so the coordinator sees a free slot and may
        // show the next bubble.
        slot.shownRequest = null;
    }
}
