package unnamed;

import android.view.View;

import com.opera.android.theme.ViewThemeModifier;

/**
 * Redraws a header's theme-coloured parts when its theme changes; the kind picks the header.
 */
public final class HeaderThemeCallback implements ViewThemeModifier.ThemeListener {
    public final Object target;
    public final int kind;

    public HeaderThemeCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onThemeApplied(View view) {
        switch (kind) {
            case 1: {
                // The main menu's sync status takes its colours from the theme, so the header is
                // bound again to the account state it shows.
                SyncMenuItemBinder binder = (SyncMenuItemBinder) target;
                AccountState state = ((PrivacyObserver) binder.sink).state.current();
                if (state != null) {
                    state.accept(binder);
                }
                return;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
