package unnamed;

/** Hands the ad manager's listener calls on to the ad view's own listener. */
public final class AdListenerProxy {
    public final AdListenerWrapper listener;

    public AdListenerProxy(AdListenerWrapper listener) {
        this.listener = listener;
    }
}
