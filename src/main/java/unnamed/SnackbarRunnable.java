package unnamed;

/**
 * A snackbar task, by kind. Kind 4 (FullscreenController's hide task, run WARNING_DURATION after
 * the fullscreen warning is shown): the warning of that snackbar is taken away, if it is still
 * the one shown.
 */
public final class SnackbarRunnable implements Runnable, Mapper<Void, Void> {
    public final Object target;
    public final int kind;
    public final SnackbarWrapper snackbar;

    public SnackbarRunnable(Object target, int kind, SnackbarWrapper snackbar) {
        this.target = target;
        this.kind = kind;
        this.snackbar = snackbar;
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
            case 4: {
                WarningController warning = (WarningController) target;
                if (warning.shown != null && warning.shown.snackbar == snackbar) {
                    warning.dismiss();
                }
                return;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
