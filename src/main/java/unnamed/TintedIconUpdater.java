/*
 * Keeps the check icon of a TextCenteredLayout tinted to the current theme. On each theme
 * application it resolves a colour from the layout's context using the stored attribute and
 * default colour resource, tints the stored drawable with it and sets that drawable on the icon
 * view.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.opera.android.privacy_monitor.views.TextCenteredLayout;
import com.opera.android.theme.ViewThemeModifier;

public final class TintedIconUpdater implements ViewThemeModifier.ThemeListener {

    public final TextCenteredLayout layout;
    public final Drawable icon;
    /**
     * tintAttr is the theme attribute read first; tintDefault is the colour resource used when
     * that attribute is unset.
     */
    public final int tintAttr;
    public final int tintDefault;


    public TintedIconUpdater(TextCenteredLayout layout, Drawable icon,
                             int tintAttr, int tintDefault) {
        this.layout = layout;
        this.icon = icon;
        this.tintAttr = tintAttr;
        this.tintDefault = tintDefault;
    }

    /** Applies the theme to the view now, as a theme change would. */
    public final void apply(View view) {
        onThemeApplied(view);
    }

    @Override
    public final void onThemeApplied(View view) {
        ImageView imageView = this.layout.binding.checkIcon;
        int color = ThemeAttributes2.resolveColor(this.layout.getContext(), this.tintAttr, this.tintDefault);
        Drawable tintedDrawable = this.icon;
        DrawableUtils.tintDrawable(tintedDrawable, color);
        imageView.setImageDrawable(tintedDrawable);
    }
}
