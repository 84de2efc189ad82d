package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.opera.android.theme.ViewThemeModifier;

/**
 * Puts a foreground drawable back on a view each time a theme is applied to it (kind 2: an ad's
 * media container keeps the foreground its layout gave, styled by the new theme).
 */
public final class ForegroundApplier implements ViewThemeModifier.ThemeListener {
    public final View view;
    public final int kind;
    public final Drawable drawable;

    public ForegroundApplier(View view, int kind, Drawable drawable) {
        this.view = view;
        this.kind = kind;
        this.drawable = drawable;
    }

    @Override
    public final void onThemeApplied(View view) {
        apply(view);
    }

    public final void apply(View view) {
        view.setForeground(this.drawable);
    }
}
