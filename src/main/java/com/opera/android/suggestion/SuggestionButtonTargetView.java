/*
 * A Material button that acts as a sidebar panel entry, with an empty id and no controller. Ending
 * the panel runs the optional action, a selected state is shown as the pressed look, and the
 * button counts as available only while it is visible.
 */
package com.opera.android.suggestion;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.button.MaterialButton;

import unnamed.PanelController;
import unnamed.SidebarPanel;

public final class SuggestionButtonTargetView extends MaterialButton implements SidebarPanel {

    public Runnable action;

    public SuggestionButtonTargetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final String getPanelId() {
        return "";
    }

    @Override
    public final void onDestroy() {
        final var action = this.action;
        // When no action has been set, ending the panel does nothing.
        if (action != null) action.run();
    }

    @Override
    public final View getView() {
        return this;
    }

    @Override
    public final void setSelected2(boolean is_selected) {
        this.setPressed(is_selected);
    }

    @Override
    public final boolean isAvailable() {
        return this.getVisibility() == View.VISIBLE;
    }

    @Override
    public final PanelController getPanelController() {
        return null;
    }
}
