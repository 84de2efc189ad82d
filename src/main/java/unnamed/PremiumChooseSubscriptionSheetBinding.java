package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;

/**
 * The views of the plan picker sheet (premium_choose_subscription_sheet): its button
 * (change_plan_button) and the four plan cards (subscription_plans).
 */
public final class PremiumChooseSubscriptionSheetBinding implements ViewBinding {
    public final LinearLayout root;
    public final MaterialButton button;
    public final SubscriptionPlansBinding plans;

    public PremiumChooseSubscriptionSheetBinding(LinearLayout root, MaterialButton button, SubscriptionPlansBinding plans) {
        this.root = root;
        this.button = button;
        this.plans = plans;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
