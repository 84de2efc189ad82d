package com.opera.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A header whose first child is its main action; the action can be shown or hidden, fading when
 * asked to animate.
 */
public class SideActionsLayout extends FrameLayout {

    private static final long FADE_MS = 150;

    public SideActionsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setMainActionVisible(boolean visible, boolean animate) {
        if (getChildCount() == 0) return;
        View action = getChildAt(0);
        action.animate().cancel();
        if (!animate) {
            action.setAlpha(1f);
            action.setVisibility(visible ? VISIBLE : INVISIBLE);
            return;
        }
        if (visible) {
            action.setVisibility(VISIBLE);
            action.animate().alpha(1f).setDuration(FADE_MS).withEndAction(null);
        } else {
            action.animate().alpha(0f).setDuration(FADE_MS)
                    .withEndAction(() -> action.setVisibility(INVISIBLE));
        }
    }
}
