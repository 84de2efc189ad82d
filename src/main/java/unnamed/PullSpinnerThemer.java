package unnamed;

import android.view.View;

import com.opera.android.custom_views.PullSpinner;
import com.opera.android.theme.ViewThemeModifier;

/** Colours a pull-to-refresh spinner with the theme's primary colour each time a theme is applied. */
public final class PullSpinnerThemer implements ViewThemeModifier.ThemeListener {
    @Override
    public final void onThemeApplied(View view) {
        ((PullSpinner) view).setColor(ThemeColors.getPrimaryColor(view.getContext()));
    }
}
