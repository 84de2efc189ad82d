/*
 * Material button that finds each StateDrawable in its background during construction, then
 * mutates it and refreshes its state once.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

import java.util.HashSet;

import unnamed.StateDrawable;

public class CapturableButton extends MaterialButton {

    public CapturableButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        HashSet<StateDrawable> stateful = new HashSet<>();
        collectStateDrawables(getBackground(), stateful);

        for (StateDrawable drawable : stateful) {
            // Mutating before refreshing keeps the state change from reaching other drawables that
            // share the same constant state.
            drawable.mutate();
            drawable.refreshState();
        }
    }

    /**
     * Descends through LayerDrawable layers and InsetDrawable wrappers; null and all other
     * drawable types add nothing. A drawable reached twice stays a single entry in the set.
     */
    public static void collectStateDrawables(Drawable drawable,
                                              HashSet<StateDrawable> stateDrawables) {
        if (drawable == null) return;
        if (drawable instanceof StateDrawable) {
            stateDrawables.add((StateDrawable) drawable);
        } else if (drawable instanceof LayerDrawable) {
            LayerDrawable stacked = (LayerDrawable) drawable;
            for (int i = 0; i < stacked.getNumberOfLayers(); i++) {
                collectStateDrawables(stacked.getDrawable(i), stateDrawables);
            }
        } else if (drawable instanceof InsetDrawable) {
            collectStateDrawables(((InsetDrawable) drawable).getDrawable(), stateDrawables);
        }
    }
}
