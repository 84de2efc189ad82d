package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.browser.operb.R;

/**
 * The onboarding screens' navigation: the stack of onboarding fragments shown in the activity's
 * fragment container, and whether back may step down it.
 */
public final class OnboardingNavigator {
    public final FragmentStack fragmentStack;
    public boolean backNavigationEnabled = true;

    /** Starts the stack with its first screen. */
    public OnboardingNavigator(FragmentActivity activity, Fragment first) {
        this.fragmentStack = newStack(activity);
        fragmentStack.fragments.push(first);
        fragmentStack.commit(fragmentStack.fragmentManager.beginTransaction()
                .add(fragmentStack.containerId, first));
    }

    /**
     * Rebuilds the stack after the activity was recreated: the fragment manager has restored the
     * screens (saved as f1, f2, ... from the top down), and the ones in the container, in the order
     * they were added, form the stack again.
     */
    public OnboardingNavigator(FragmentActivity activity, Bundle state) {
        this.fragmentStack = newStack(activity);
        int saved = 0;
        while (state.containsKey("f" + (saved + 1))) {
            saved++;
        }
        for (Fragment fragment : fragmentStack.fragmentManager.getFragments()) {
            if (fragmentStack.fragments.size() == saved) {
                break;
            }
            if (fragment.getId() == fragmentStack.containerId) {
                fragmentStack.fragments.push(fragment);
            }
        }
    }

    private static FragmentStack newStack(FragmentActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        View container = activity.findViewById(R.id.fragment_container);
        return new FragmentStack(fragmentManager, container);
    }
}
