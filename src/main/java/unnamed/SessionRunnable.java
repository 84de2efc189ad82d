package unnamed;

/**
 * A fullscreen session's task, by kind. Kind 15 (FullscreenController's show task, run 201 ms
 * after fullscreen is entered): the session's pending task has run, so the session lets go of it.
 */
public final class SessionRunnable implements Runnable, Mapper<Void, Void> {
    public final Object target;
    public final int kind;

    public SessionRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** As a task step (TaskExecutor.submit): runs the task. */
    @Override
    public final Void apply(Void unused) {
        run();
        return null;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 15: {
                FullscreenController.FullscreenSession session =
                        (FullscreenController.FullscreenSession) target;
                session.pendingTask = null;
                return;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
