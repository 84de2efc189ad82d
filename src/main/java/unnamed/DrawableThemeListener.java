package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.opera.android.theme.ViewThemeModifier;

/**
 * Sets its drawable on the image view each time a theme is applied to it, so the view shows the
 * drawable as the new theme styles it.
 */
public final class DrawableThemeListener implements ViewThemeModifier.ThemeListener {
    public final Drawable drawable;
    public final int kind;

    public DrawableThemeListener(Drawable drawable, int kind) {
        this.drawable = drawable;
        this.kind = kind;
    }

    @Override
    public final void onThemeApplied(View view) {
        ((ImageView) view).setImageDrawable(drawable);
    }
}
