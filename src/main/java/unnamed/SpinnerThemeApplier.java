/*
 * Theme listener that recolors a SpinnerContainer's spinner with the primary color from the view's
 * context each time a theme is applied.
 */
package unnamed;

import android.view.View;

import com.opera.android.custom_views.SpinnerContainer;
import com.opera.android.theme.ViewThemeModifier;

public final class SpinnerThemeApplier implements ViewThemeModifier.ThemeListener {
    @Override
    public final void onThemeApplied(View view) {
        SpinnerContainer spinnerContainer = (SpinnerContainer) view;
        spinnerContainer.spinner.setColor(ThemeColors.getPrimaryColor(view.getContext()));
    }
}
