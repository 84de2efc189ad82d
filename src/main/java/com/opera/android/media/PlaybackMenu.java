package com.opera.android.media;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.google.android.exoplayer2.PlaybackParameters;

import java.util.Locale;

/**
 * The media player's playback menu, opened from its toolbar: the playback speeds, the current one
 * checked. Picking one sets it on the session's player and runs onChanged; onDismiss runs when the
 * menu closes either way.
 */
public final class PlaybackMenu {
    public static final float[] SPEEDS = {0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f};

    public final MediaSession2.PlaybackContext playback;
    /** Whether the menu is shown over the fullscreen player. */
    public final boolean fullscreen;
    public final Runnable onDismiss;
    public final Runnable onChanged;
    /** The menu on screen, null while none is. */
    public PopupMenu popup;

    public PlaybackMenu(MediaSession2.PlaybackContext playback, boolean fullscreen, Runnable onDismiss, Runnable onChanged) {
        this.playback = playback;
        this.fullscreen = fullscreen;
        this.onDismiss = onDismiss;
        this.onChanged = onChanged;
    }

    public final void show(View anchor) {
        PopupMenu popup = this.popup = new PopupMenu(anchor.getContext(), anchor);
        Menu menu = popup.getMenu();
        float current = playback.session.player.getPlaybackParameters().speed;
        for (int i = 0; i < SPEEDS.length; i++) {
            MenuItem item = menu.add(Menu.NONE, i, i, String.format(Locale.getDefault(), "%sx", formatSpeed(SPEEDS[i])));
            item.setCheckable(true);
            item.setChecked(SPEEDS[i] == current);
        }
        menu.setGroupCheckable(Menu.NONE, true, true);
        popup.setOnMenuItemClickListener(item -> {
            playback.session.player.setPlaybackParameters(new PlaybackParameters(SPEEDS[item.getItemId()]));
            if (onChanged != null) {
                onChanged.run();
            }
            return true;
        });
        popup.setOnDismissListener(menuPopup -> {
            this.popup = null;
            if (onDismiss != null) {
                onDismiss.run();
            }
        });
        popup.show();
    }

    public final void dismiss() {
        if (popup != null) {
            popup.dismiss();
        }
    }

    /** 1.0 as "1", 0.75 as "0.75". */
    private static String formatSpeed(float speed) {
        return speed == (int) speed ? String.valueOf((int) speed) : String.valueOf(speed);
    }
}
