/*
 * Snackbar request that carries a message and an action and, when shown, builds a snackbar with
 * that message and a single button that runs the action.
 */
package com.opera.android;

import android.view.View;

import com.browser.operb.R;
import com.opera.android.ui.SnackbarRequest;

import unnamed.RunnableClickListener;
import unnamed.SnackbarWrapper;

public final class TabSwitchSnackbar extends SnackbarRequest {

    public final String message;

    public final Runnable action;

    public TabSwitchSnackbar(String message, Runnable action) {
        this.message = message;
        this.action = action;
    }

    @Override
    public final SnackbarWrapper createSnackbar(View parent) {
        // Shown for 5000 ms
        SnackbarWrapper snack = SnackbarWrapper.make(5000, parent, message);
        // The click listener wraps the stored Runnable.
        snack.setAction(R.string.tab_switch_snack_button, new RunnableClickListener(action));
        return snack;
    }
}
