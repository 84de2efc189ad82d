/*
 * Adapts a Runnable to CallbackListener: onEvent runs the stored action, while onEventWithFlag
 * ignores its arguments and does nothing.
 */
package unnamed;

public final class RunnableCallback implements CallbackListener {

    public final Runnable action;

    public RunnableCallback(PersistTask persistTask) {
        this.action = persistTask;
    }

    @Override
    public final void onEvent() {
        action.run();
    }

    @Override
    public final void onEventWithFlag(String eventName, boolean bool) {
    }
}
