package unnamed;

import com.google.android.exoplayer2.ForwardingPlayer;

/**
 * Forwards every call to the wrapped PlayerHost; subclasses override the calls they want to
 * observe and call super to pass them on.
 */
public class PlayerWrapper extends ForwardingPlayer {
    public final PlayerHost host;

    public PlayerWrapper(PlayerHost player) {
        super(player);
        this.host = player;
    }

    public void prepareAsync() {
        this.host.prepareAsync();
    }

    public void setPlayWhenReadyLegacy(boolean playWhenReady) {
        this.host.setPlayWhenReadyLegacy(playWhenReady);
    }

    public void setMaxSeekToPreviousPosition(long maxSeekToPreviousPositionMs) {
        this.host.setMaxSeekToPreviousPosition(maxSeekToPreviousPositionMs);
    }
}
