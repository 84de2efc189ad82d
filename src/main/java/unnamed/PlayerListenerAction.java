package unnamed;

import java.util.function.Consumer;

/**
 * Tells one listener of an ad's video player, by kind: 9 playback started.
 */
public final class PlayerListenerAction implements Consumer<VideoPlayer.Listener> {
    public final int kind;

    public PlayerListenerAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(VideoPlayer.Listener listener) {
        if (kind == 9) {
            listener.onStarted();
        }
    }
}
