package unnamed;

import android.view.View;

import com.opera.android.menu.CustomMenuItemView;
import com.opera.android.theme.ViewThemeModifier;

/**
 * Re-tints a view's theme-coloured parts when its theme changes; the kind picks the view.
 */
public final class ViewThemeListener implements ViewThemeModifier.ThemeListener {
    public final Object target;
    public final int kind;

    public ViewThemeListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onThemeApplied(View view) {
        switch (kind) {
            case 6:
                // The menu item's icon follows the theme's control colours.
                ((CustomMenuItemView) target).refreshIcon();
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
