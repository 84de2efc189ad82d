package unnamed;

/**
 * An action on a list's touch helper, picked by kind. Kind 22: the list came back in place of its
 * empty view, so the swipe helper takes the list again (SwipeTouchHelper.reset()).
 */
public final class TouchHelperAction implements Runnable {
    public final Object target;
    public final int kind;

    public TouchHelperAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 22:
                ((SwipeTouchHelper) target).reset();
                return;
            default:
                throw new IllegalStateException("Unknown touch helper action " + kind);
        }
    }
}
