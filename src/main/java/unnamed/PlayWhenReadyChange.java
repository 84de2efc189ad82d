/*
 * Event object that calls onPlayWhenReadyChanged on the listener it is invoked with, passing the
 * stored playWhenReady flag and a reason that the constructor fixes at 1.
 */
package unnamed;

/**
 * The dispatched object must be a com.google.android.exoplayer2.Player.Listener.
 */
public final class PlayWhenReadyChange implements ListenerSet.ListenerEvent
{
    public final int playbackReason;
    public final boolean playWhenReady;
    
    public PlayWhenReadyChange(final boolean playWhenReady) {
        super();
        this.playWhenReady = playWhenReady;
        // Callers cannot choose the reason; every instance reports 1.
        this.playbackReason = 1;
    }
    
    @Override
    public final void invoke(final Object o) {
        ((com.google.android.exoplayer2.Player.Listener)o).onPlayWhenReadyChanged(this.playWhenReady, this.playbackReason);
    }
}
