/*
 * Restyles a button each time a theme is applied. Its text is made transparent and its leading
 * drawable is re-tinted. When tinted is set, the paired progress bar and the button background are
 * also recolored from the theme.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.browser.operb.R;
import com.opera.android.theme.ViewThemeModifier;

public final class ButtonThemeListener implements ViewThemeModifier.ThemeListener {
    public final Button button;
    public final boolean tinted;
    public final ProgressBar progressBar;

    public ButtonThemeListener(Button button, boolean tinted, ProgressBar progressBar) {
        this.button = button;
        this.tinted = tinted;
        this.progressBar = progressBar;
    }

    @Override // com.opera.android.theme.ViewThemeModifier.ThemeListener
    public final void onThemeApplied(View view) {
        Button button = this.button;
        // Index 0 of getCompoundDrawables is the start/left drawable. It is set back alone, so any
        // top, right or bottom drawable is cleared.
        Drawable drawable = button.getCompoundDrawables()[0];
        if (drawable != null) {
            DrawableUtils.tintDrawable(drawable, 0);
            button.setCompoundDrawables(drawable, null, null, null);
        }
        // Transparent text still takes part in layout, so the button keeps its size while its
        // label is hidden.
        button.setTextColor(Color.TRANSPARENT);
        if (this.tinted) {
            int primaryColor = ThemeColors.getPrimaryColor(button.getContext());
            this.progressBar.setIndeterminateTintList(ColorStateList.valueOf(primaryColor));
            // Only the default color of the state list is used, so every button state gets the
            // same flat background.
            button.setBackgroundColor(ContextDrawables.getColorStateList(button.getContext(), R.color.color_primary_12).getDefaultColor());
        }
    }
}
