package unnamed;

import android.content.res.ColorStateList;
import android.view.View;

import com.opera.android.custom_views.StylingTextView;
import com.opera.android.navigationpanel.NavigationPanelActionBarContextView;
import com.opera.android.theme.ViewThemeModifier;

/**
 * Mode 0 redraws the view. Mode 7 (made with its target) gives NavigationPanelActionBarContextView's
 * edge line the theme's separator colour. Any other mode reapplies text colors on a
 * StylingTextView and ignores other views.
 */
public final class ThemeViewUpdater implements ViewThemeModifier.ThemeListener {

    public final int mode;
    public final Object target;

    public ThemeViewUpdater(int i) {
        this.mode = i;
        this.target = null;
    }

    public ThemeViewUpdater(Object target, int kind) {
        this.mode = kind;
        this.target = target;
    }

    /** Applies the theme to the view now, as a theme change would. */
    public final void apply(View view) {
        onThemeApplied(view);
    }

    @Override
    public final void onThemeApplied(View view) {
        switch (this.mode) {
            case 0:
                view.invalidate();
                return;
            case 7: {
                NavigationPanelActionBarContextView contextView = (NavigationPanelActionBarContextView) this.target;
                contextView.linePaint.setColor(ThemeColors.getSeparatorColor(view.getContext()));
                view.invalidate();
                return;
            }
            default:
                if (view instanceof StylingTextView) {
                    StylingTextView styling = (StylingTextView) view;
                    ColorStateList colorStateList = styling.getTextColors();
                    // The view's current colors are applied again, so they follow the new theme.
                    styling.setTextColor(colorStateList);
                }
                return;
        }
    }
}
