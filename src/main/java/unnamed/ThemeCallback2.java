package unnamed;

import android.view.View;

import com.opera.android.custom_views.StylingImageView;
import com.opera.android.theme.ViewThemeModifier;

/**
 * Re-tints a themed view when its theme is applied; the kind picks the view. (The main menu's
 * premium promo icon makes kind 0 with the icon itself, where ThemeCallback's kind 0 is a bookmark
 * screen.)
 */
public final class ThemeCallback2 implements ViewThemeModifier.ThemeListener {
    public final Object target;
    public final int kind;

    public ThemeCallback2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** Themes the view now, as a theme change would. */
    public final void apply(View view) {
        onThemeApplied(view);
    }

    @Override
    public final void onThemeApplied(View view) {
        switch (kind) {
            case 0:
                // The promo icon takes the theme's icon colours.
                StylingImageView.updateImageSourceColor((StylingImageView) target);
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
