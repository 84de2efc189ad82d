package unnamed;

import android.view.View;

/**
 * Keeps a view's background at the theme's surface colour (ViewActionHandler kind 4 reads
 * surfaceColor1dp again into backgroundColor after a theme change and calls apply(0)).
 */
public final class SurfaceColorUpdater {
    public final View view;
    public int backgroundColor;

    public SurfaceColorUpdater(View view) {
        this.view = view;
        this.backgroundColor = ThemeAttributes2.resolveColorWithDefault(view.getContext(), com.browser.operb.R.attr.surfaceColor1dp);
    }

    /** Paints the view with backgroundColor; the argument is the alpha of an overlay on it (0: none). */
    public void apply(int overlayAlpha) {
        view.setBackgroundColor(androidx.core.graphics.ColorUtils.compositeColors(
                overlayAlpha << 24, backgroundColor));
    }
}
