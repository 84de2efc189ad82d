package unnamed;

/** Hands the ad manager's click calls on to the app's click listener. */
public final class ClickListenerProxy {
    public final AdClickListener listener;

    public ClickListenerProxy(AdClickListener listener) {
        this.listener = listener;
    }

    public final void onAdClicked() {
        listener.onAdClicked();
    }
}
