package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.browser.operb.R;
import com.opera.android.theme.ViewThemeModifier;

/** Theme callback of a plan card's check icon; {@code kind} selects the owner's action. */
public final class ThemeListenerRouter implements ViewThemeModifier.ThemeListener {
    public final int kind;
    public final Object target;

    public ThemeListenerRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onThemeApplied(View v) {
        switch (kind) {
            case 8: {
                // SubscriptionPlanSelector's check icon: a checked card's icon (set by
                // setPlanChecked) is loaded again so it follows the new theme; an unchecked card
                // keeps no icon.
                ((SubscriptionPlanSelector) target).getClass();
                ImageView imageView = (ImageView) v;
                if (imageView.getDrawable() != null) {
                    imageView.setImageResource(R.drawable.ic_material_check_20dp);
                }
                return;
            }
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
