package unnamed;

import android.view.View;

/**
 * A click on a screen's scrim, by kind: 12 the account promotion shown as a dialog closes.
 */
public final class ScrimClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ScrimClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 12:
                ((SettingsFragment) target).dismissSelf();
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
