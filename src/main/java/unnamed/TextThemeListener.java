package unnamed;

import android.view.View;

import com.opera.android.settings.NewsSettingsFragment;
import com.opera.android.theme.ViewThemeModifier;

/**
 * Re-colours a text view when its theme changes; the kind picks the view.
 */
public final class TextThemeListener implements ViewThemeModifier.ThemeListener {
    public final Object target;
    public final int kind;

    public TextThemeListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onThemeApplied(View view) {
        switch (kind) {
            case 7:
                ((NewsSettingsFragment.ItemTextView) target).updateTextColor();
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
