package com.opera.android.media;

import com.google.android.exoplayer2.Player;

/**
 * Keeps a player listener on whichever player is current: moving to another player moves the
 * listener and tells onPlayerChanged.
 */
public abstract class PlayerEventListener {
    public final Player.Listener listener;
    public Player player;
    /** The session of the playback context followed, or null. */
    public MediaSession2 session;

    public PlayerEventListener(Player.Listener listener) {
        this.listener = listener;
    }

    public final Player getPlayer() {
        return player;
    }

    public final void setPlayer(Player newPlayer) {
        if (player == newPlayer) return;
        if (player != null) player.removeListener(listener);
        player = newPlayer;
        // Letting a player go tells nothing: the followers read the player they are told of.
        if (newPlayer != null) {
            newPlayer.addListener(listener);
            onPlayerChanged(newPlayer);
        }
    }

    /** Follows the player of a playback context. */
    public final void attach(MediaSession2.PlaybackContext context) {
        session = context.session;
        setPlayer(context.session.player);
    }

    public final void detach(MediaSession2.PlaybackContext context) {
        if (player == context.session.player) {
            session = null;
            setPlayer(null);
        }
    }

    public void onPlayerChanged(Player newPlayer) {}
}
