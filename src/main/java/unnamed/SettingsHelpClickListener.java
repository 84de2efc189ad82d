package unnamed;

import android.view.View;

/**
 * A click, by kind: 21 the settings home's help and feedback row opens the help pages.
 */
public final class SettingsHelpClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public SettingsHelpClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 21:
                ((SettingsNewFragment) target).getSettingsNewViewModel().getHost().openHelp(new int[0]);
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
