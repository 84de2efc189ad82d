/*
 * Relays two ad callbacks to the wrapped ClickAdapter's registry: a click calls notifyClicked and
 * a start calls notifyStarted, nothing more.
 */
package unnamed;

public final class AdClickListener2 extends AdCallbackAdapter {
    public final ClickAdapter listener;

    public AdClickListener2(ClickAdapter listener) {
        super(3, 0);
        this.listener = listener;
    }

    @Override
    public final void onAdClicked() {
        this.listener.registry.notifyClicked();
    }

    @Override
    public final void onStart() {
        this.listener.registry.notifyStarted();
    }
}
