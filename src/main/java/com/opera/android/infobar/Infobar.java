package com.opera.android.infobar;

import android.graphics.Bitmap;

/**
 * A bar offered over the page: an icon, a message and a primary and a secondary button; the button
 * the user presses goes to its listener.
 */
public class Infobar {
    /** Told which button of the bar was pressed. */
    public interface Listener {
        void onAction(Infobar infobar, InfoBarActions.Action action);
    }

    public final Bitmap icon;
    public final CharSequence message;
    public final String primaryButtonText;
    public final String secondaryButtonText;
    public final Listener listener;
    /** Whether the bar takes touches now (its container swallows them while it does not). */
    public boolean interactive = true;

    public Infobar(Bitmap icon, CharSequence message, String primaryButtonText, String secondaryButtonText, Listener listener) {
        this.icon = icon;
        this.message = message;
        this.primaryButtonText = primaryButtonText;
        this.secondaryButtonText = secondaryButtonText;
        this.listener = listener;
    }

    /** Whether the bar was dismissed (it no longer shows). */
    public boolean dismissed;

    /** Takes the bar away: it no longer takes touches. */
    public void dismiss() {
        dismissed = true;
        interactive = false;
    }

    /** The page the bar was shown over navigated away (InfobarNavigationListener): the bar goes. */
    public void onNavigation() {
        dismiss();
    }
}
