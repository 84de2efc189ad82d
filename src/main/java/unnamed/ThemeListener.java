package unnamed;

import android.view.View;

import com.opera.android.custom_views.FadingRecyclerView;
import com.opera.android.custom_views.swipe_to_refresh.RefreshView;
import com.opera.android.theme.ViewThemeModifier;

/**
 * Restyles a view when its theme changes. kind 1: a FadingRecyclerView's underline takes the new
 * primary text colour; kind 2: a RefreshView reloads its style attributes.
 */
public final class ThemeListener implements ViewThemeModifier.ThemeListener {
    public final Object target;
    public final int kind;

    public ThemeListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** Applies the theme to the view now, as a theme change would. */
    public final void apply(View view) {
        onThemeApplied(view);
    }

    @Override
    public final void onThemeApplied(View view) {
        switch (kind) {
            case 1: {
                FadingRecyclerView recyclerView = (FadingRecyclerView) target;
                recyclerView.underlinePaint.setColor(ThemeColors.getTextPrimaryColors(recyclerView.getContext()).getDefaultColor());
                recyclerView.invalidate();
                return;
            }
            case 2:
                ((RefreshView) target).loadStyleAttributes();
                return;
            default:
                return;
        }
    }
}
