package unnamed;

import android.view.View;

import com.opera.android.custom_views.StylingImageView;
import com.opera.android.theme.ViewThemeModifier;

/**
 * Re-tints an image view each time its theme is applied. Kind 1 (ShortcutSheet's option rows):
 * the styling image view takes the theme's icon colours.
 */
public final class ThemeTintListener implements ViewThemeModifier.ThemeListener {
    public final StylingImageView view;
    public final int kind;

    public ThemeTintListener(StylingImageView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    /** Applies the tint at once (the sheet calls this after registering the listener). */
    public void onThemeChanged(View v) {
        onThemeApplied(v);
    }

    @Override
    public void onThemeApplied(View v) {
        switch (kind) {
            case 1:
                StylingImageView.updateImageSourceColor(v);
                return;
            default:
                throw new IllegalStateException("Unknown theme tint kind " + kind);
        }
    }
}
