package unnamed;

/**
 * Captures a single playing flag so the same value is delivered to every listener it is invoked
 * on.
 */
public final class IsPlayingChangedInvoker implements jp4.a {
  public final boolean playing;

  public IsPlayingChangedInvoker(boolean playing) {
    this.playing = playing;
  }

  @Override
  public final void invoke(Object playerEventsListener) {
    ((ed6.b) playerEventsListener).onIsPlayingChanged(playing);
  }
}
