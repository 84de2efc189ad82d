/*
 * Chains transitions: when the watched transition ends, it starts next and removes itself, so
 * later ends don't restart it.
 */
package unnamed;

public final class ChildEndListener extends BaseTransition.ListenerAdapter {

    public final BaseTransition next;

    public ChildEndListener(BaseTransition next) {
        this.next = next;
    }

    @Override
    public final void onTransitionEnd(BaseTransition transition) {
        next.start();
        transition.removeListener(this);
    }
}
