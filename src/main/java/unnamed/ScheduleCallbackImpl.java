package unnamed;

/**
 * A runnable whose kind picks what it does with its target. Kind 20 (SessionController): run once
 * the session's item controller is ready; the session then refreshes.
 */
public final class ScheduleCallbackImpl implements Runnable {
    public final Object target;
    public final int kind;

    public ScheduleCallbackImpl(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 20:
                ((SessionController) this.target).refresh();
                return;
            default:
                return;
        }
    }
}
