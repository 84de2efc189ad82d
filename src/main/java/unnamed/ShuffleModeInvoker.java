/*
 * Delivers a stored shuffle-mode flag to one listener: invoke casts it to Player.Listener and
 * calls onShuffleModeEnabledChanged.
 */
package unnamed;
import com.google.android.exoplayer2.Player;

public final class ShuffleModeInvoker implements ListenerSet.ListenerEvent {
    public final boolean shuffleModeEnabled;

    public ShuffleModeInvoker(boolean shuffleModeEnabled) {
        this.shuffleModeEnabled = shuffleModeEnabled;
    }

    @Override
    public final void invoke(Object listener) {
        ((Player.Listener) listener).onShuffleModeEnabledChanged(this.shuffleModeEnabled);
    }
}
