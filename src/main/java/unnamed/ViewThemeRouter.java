package unnamed;

import android.view.View;

import com.opera.android.theme.ViewThemeModifier;

/** Theme callback of a plan card's root view; {@code kind} selects the owner's action. */
public final class ViewThemeRouter implements ViewThemeModifier.ThemeListener {
    public final int kind;
    public final Object target;

    public ViewThemeRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onThemeApplied(View v) {
        switch (kind) {
            case 4:
                // SubscriptionPlanSelector's card root: its selected-state drawables are resolved
                // again against the new theme.
                ((SubscriptionPlanSelector) target).getClass();
                v.refreshDrawableState();
                v.invalidate();
                return;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
