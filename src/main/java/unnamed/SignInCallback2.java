package unnamed;

/**
 * Runs once a sign-in started from a screen has answered. Kind 1: the sync settings (signing in
 * again while sync is paused) show the account's new state.
 */
public final class SignInCallback2 implements Runnable {
    public final Object target;
    public final int kind;

    public SignInCallback2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            ((SyncSettingsFragment) target).updateViews();
        }
    }
}
