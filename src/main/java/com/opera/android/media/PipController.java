package com.opera.android.media;

import android.view.View;

/**
 * The fullscreen player's menu: shows the playback menu from the player's menu button and closes
 * it when the player goes picture-in-picture. onDismiss runs whenever the menu closes.
 */
public final class PipController {
    /** Keeps the UI requests opened from the menu, so they can be ended on picture-in-picture entry. */
    public interface Listener {
    }

    public final MediaSession2.PlaybackContext playback;
    public final boolean fullscreen;
    public final Runnable onDismiss;
    public final Listener listener;
    /** The menu on screen, null while none is. */
    public PlaybackMenu menu;

    public PipController(MediaSession2.PlaybackContext playback, boolean fullscreen, Runnable onDismiss, Listener listener) {
        this.playback = playback;
        this.fullscreen = fullscreen;
        this.onDismiss = onDismiss;
        this.listener = listener;
    }

    public final void showMenu(View anchor) {
        dismissMenu();
        menu = new PlaybackMenu(playback, fullscreen, () -> {
            menu = null;
            if (onDismiss != null) {
                onDismiss.run();
            }
        }, null);
        menu.show(anchor);
    }

    public final void dismissMenu() {
        if (menu != null) {
            menu.dismiss();
        }
    }
}
