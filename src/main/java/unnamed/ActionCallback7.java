package unnamed;

import com.opera.android.settings.BasePasswordsSettingsFragment;

/**
 * What runs once a sign-in started from a list has answered, by kind. Kind 26 (ClickHandler kind
 * 14, the passwords list's sync-paused row): the list's promotion row is brought up to date, so it
 * goes once sync is no longer paused.
 */
public final class ActionCallback7 implements Runnable, ActionCallback {
    public final Object target;
    public final int kind;

    public ActionCallback7(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 26:
                ((BasePasswordsSettingsFragment.PasswordsAdapter) target).updatePromotionItem(false);
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }

    @Override
    public final void onAction() {
        run();
    }
}
