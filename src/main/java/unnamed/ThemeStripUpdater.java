package unnamed;

import android.view.View;

import com.opera.android.navigationpanel.NavigationPanelButtonStrip;
import com.opera.android.theme.ViewThemeModifier;

/**
 * Re-colours a strip's theme-coloured drawing when its theme changes; the kind picks the strip.
 */
public final class ThemeStripUpdater implements ViewThemeModifier.ThemeListener {
    public final Object target;
    public final int kind;

    public ThemeStripUpdater(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** Applies the current theme at once (callers do this after registering). */
    public final void apply(View view) {
        onThemeApplied(view);
    }

    @Override
    public final void onThemeApplied(View view) {
        switch (kind) {
            case 5: {
                // The panel's edge lines take the theme's separator colour.
                NavigationPanelButtonStrip strip = (NavigationPanelButtonStrip) target;
                strip.edgePaint.setColor(ThemeColors.getSeparatorColor(strip.getContext()));
                strip.invalidate();
                return;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
