package unnamed;

import android.view.View;

import com.opera.android.custom_views.SpinnerContainer;
import com.opera.android.theme.ViewThemeModifier;

/**
 * The primary button's spinner sits on the button's primary-coloured fill, so it is recoloured
 * with the theme's on-primary colour each time the theme is applied (SpinnerThemeApplier is the
 * secondary button's, in the primary colour). Works only on SpinnerContainer views, otherwise the
 * cast throws.
 */
public final class PrimarySpinnerThemeApplier implements ViewThemeModifier.ThemeListener {
    @Override
    public final void onThemeApplied(View view) {
        SpinnerContainer spinnerContainer = (SpinnerContainer) view;
        spinnerContainer.spinner.setColor(ThemeColors.getOnPrimaryColor(view.getContext()));
    }
}
