/*
 * A Material chip that serves as a sidebar panel: its id is its text, it counts as available only
 * while visible, it is its own view and it has no panel controller.
 */
package com.opera.android.suggestion;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.chip.Chip;

import unnamed.PanelController;
import unnamed.SidebarPanel;

public class CompactSuggestionChip extends Chip implements SidebarPanel {
    public CompactSuggestionChip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Runnable clickAction;

    @Override
    public final String getPanelId() {
        return getText().toString();
    }

    @Override
    public final void setSelected2(boolean selected) {
        // Forwards to the standard View selection state.
        setSelected(selected);
    }

    @Override
    public final View getView() {
        return this;
    }

    @Override
    public final boolean isAvailable() {
        return getVisibility() == View.VISIBLE;
    }

    @Override
    public final void onDestroy() {
        // clickAction runs when the panel is destroyed, and nothing happens if it was never set.
        Runnable runnable = this.clickAction;
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    public final PanelController getPanelController() {
        return null;
    }
}
