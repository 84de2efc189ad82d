package unnamed;

import android.view.View;

import com.opera.android.flow.MyFlowFragment;
import com.opera.android.theme.ViewThemeModifier;

/**
 * A theme listener chosen by kind. Kind 4: the My Flow list's date headers take the theme's
 * secondary text colour (the colour a plain TextView of the flow header layout shows) and the
 * list is redrawn with it.
 */
public final class LayoutCallback implements ViewThemeModifier.ThemeListener {
    public final Object target;
    public final int kind;

    public LayoutCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** Runs the listener once for the view's current theme. */
    public final void apply(View view) {
        onThemeApplied(view);
    }

    @Override
    public final void onThemeApplied(View view) {
        switch (kind) {
            case 4: {
                MyFlowFragment.DateHeaderDecoration decoration = (MyFlowFragment.DateHeaderDecoration) target;
                decoration.textPaint.setColor(ThemeColors.getTextSecondaryColors(view.getContext()).getDefaultColor());
                view.invalidate();
                return;
            }
            default:
                throw new IllegalStateException("Unknown theme listener kind " + kind);
        }
    }
}
