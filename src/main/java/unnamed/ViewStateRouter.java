package unnamed;

import android.view.View;

import com.opera.android.settings.vpn.LocationItemHolder;
import com.opera.android.theme.ViewThemeModifier;

/**
 * Hands a theme change of a list row's view on to the row's current binder, which the row
 * replaces on each bind; the kind picks the row type.
 */
public final class ViewStateRouter implements ViewThemeModifier.ThemeListener {
    public final Object target;
    public final int kind;

    public ViewStateRouter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onThemeApplied(View view) {
        switch (kind) {
            case 6: {
                // The status view follows the binder of the location bound now, if any.
                ViewThemeModifier.ThemeListener binder = ((LocationItemHolder) target).stateBinder;
                if (binder != null) {
                    binder.onThemeApplied(view);
                }
                return;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
