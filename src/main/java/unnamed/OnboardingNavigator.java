package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * The onboarding screens' navigation: the stack of onboarding fragments shown in the activity's
 * container, and whether back may step down it.
 */
public final class OnboardingNavigator {
    public final FragmentStack fragmentStack;
    public boolean backNavigationEnabled = true;

    /** Starts the stack with its first screen. */
    public OnboardingNavigator(FragmentActivity activity, Fragment first) {
        this.fragmentStack = new FragmentStack(activity, first);
    }

    /** Rebuilds the stack from the fragments saved in state (keys f1, f2, ...). */
    public OnboardingNavigator(FragmentActivity activity, Bundle state) {
        this.fragmentStack = new FragmentStack(activity, state);
    }
}
