/*
 * A linear layout that adds the focused state to its drawable state while it is selected, so
 * selected and focused look the same.
 */
package com.opera.android.suggestion;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.opera.android.custom_views.LayoutDirectionLinearLayout;

public class SelectableLinearLayout extends LayoutDirectionLinearLayout {

    public static final int[] FOCUSED_STATE = new int[] {android.R.attr.state_focused};

    public SelectableLinearLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final int[] onCreateDrawableState(int states) {
        int newState = 0;
        if (isSelected()) {
            newState = 1;
        }

        // One extra slot is reserved when selected, because mergeDrawableStates writes into the
        // array's spare space.
        int[] mergedStates = super.onCreateDrawableState(states + newState);
        if (newState != 0) {
            return View.mergeDrawableStates(mergedStates, FOCUSED_STATE);
        } else {
            return mergedStates;
        }
    }
}
