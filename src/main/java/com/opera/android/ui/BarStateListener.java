package com.opera.android.ui;

import android.util.Pair;
import android.view.ViewGroup;

/**
 * The omnibar popup slot: the bar it anchors to, the container it is added to, and the content
 * and popup on screen, if any.
 */
public final class BarStateListener {
    public final Object bar;
    public final ViewGroup container;
    public Pair<DialogContent, OmniBarPopup> current;

    public BarStateListener(Object bar, ViewGroup container) {
        this.bar = bar;
        this.container = container;
    }
}
