package unnamed;

/**
 * Forwards onAction to handler.perform() and adds nothing of its own.
 */
public final class DelegatingCallback2
implements ActionCallback {
    public final ActionHandler handler;

    public DelegatingCallback2(ActionHandler actionHandler) {
        this.handler = actionHandler;
    }

    @Override
    public final void onAction() {
        this.handler.perform();
    }
}
