package unnamed;

import android.view.View;

/**
 * The settings home's row clicks, by kind: 0 the start page row opens the start page settings, 1
 * the ad blocking row opens the ad settings.
 */
public final class SettingsStartPageAdBlockingClickListener implements View.OnClickListener {
    public final SettingsNewFragment fragment;
    public final int kind;

    public SettingsStartPageAdBlockingClickListener(SettingsNewFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            fragment.getSettingsNewViewModel().getHost().openStartPage(new int[0]);
            return;
        }
        fragment.getSettingsNewViewModel().getHost().openAdSettings(new int[0]);
    }
}
