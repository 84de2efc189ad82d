package unnamed;

/**
 * A Runnable chosen by kind. Kind 5: a queued in-app service request timed out
 * (MessagingIntentHandler, after 9 s): it is finished.
 */
public final class RequestTimeoutRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public RequestTimeoutRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 5:
                ((WithinAppServiceConnection.BindRequest) target).finish();
                return;
            default:
                return;
        }
    }
}
