package unnamed;

import android.widget.LinearLayout;

/** The views of my_flow_onboarding_layout: its root, which is also the content the side margins go to. */
public final class FlowOnboardingBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout content;

    public FlowOnboardingBinding(LinearLayout root, LinearLayout content) {
        this.root = root;
        this.content = content;
    }

    @Override
    public final LinearLayout getRoot() {
        return root;
    }
}
