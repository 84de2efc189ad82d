package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import com.browser.operb.R;
import com.opera.android.theme.ViewThemeModifier;

/**
 * A theme listener of a loading view (PlansView's plan loading spinner): on a theme change a
 * spinner is tinted with the theme's accent colour.
 */
public final class ThemeApplier3 implements ViewThemeModifier.ThemeListener {
    @Override
    public void onThemeApplied(View view) {
        if (view instanceof ProgressBar) {
            ((ProgressBar) view).setIndeterminateTintList(
                    ThemeAttributes2.resolveColorStateList(view.getContext(), android.R.attr.colorAccent, R.color.light_primary_blue));
        }
    }
}
