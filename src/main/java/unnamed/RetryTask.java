package unnamed;

/**
 * A permission request's callback that retries its work once the user has answered: a grant runs
 * retryScan(), which checks the permission again and starts the work. A refusal is left as it is,
 * so that asking again is up to the user (retrying there would prompt again and again).
 */
public abstract class RetryTask implements PermissionHelper.PermissionCallback {
    public abstract void retryScan();

    @Override
    public final void onGranted() {
        retryScan();
    }

    @Override
    public void onDenied() {
    }
}
