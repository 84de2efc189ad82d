package unnamed;

/**
 * Adapts a Callback2 to an ActionHandler, passing on every callback.
 */
public final class CallbackForwarder implements CallbackRegistry.Callback2 {
    public final ActionHandler target;

    public CallbackForwarder(ActionHandler target) {
        this.target = target;
    }

    @Override
    public final void onCallback() {
        // Forward the call to the target object
        this.target.handle();
    }
}
