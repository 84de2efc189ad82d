/*
 * A queued request that builds its own bubble controller inside a given view group.
 */
package com.opera.android.ui;

import android.view.ViewGroup;

import com.opera.android.bubbleview.BubbleController;

public interface BubbleRequest extends UiRequestCoordinator.UiRequest {
    BubbleController createBubble(ViewGroup bubbleSlot);
}
