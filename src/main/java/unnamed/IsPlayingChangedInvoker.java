/*
 * Carries one is-playing flag and, when invoked on a player listener, passes it to that listener's
 * onIsPlayingChanged.
 */
package unnamed;

public final class IsPlayingChangedInvoker implements com.google.android.exoplayer2.util.ListenerSet.Event {
  public final boolean playing;

  public IsPlayingChangedInvoker(boolean playing) {
    this.playing = playing;
  }

  @Override
  public final void invoke(Object playerEventsListener) {
    ((com.google.android.exoplayer2.Player.Listener) playerEventsListener).onIsPlayingChanged(playing);
  }
}
