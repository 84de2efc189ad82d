package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.function.Supplier;

/**
 * Kind 1: hands out the fragment manager a fragment's flows (the add-email onboarding) are shown
 * in, while the fragment is added; null once it is not.
 */
public final class FragmentCallback implements Supplier<FragmentManager> {
    public final Fragment fragment;
    public final int kind;

    public FragmentCallback(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final FragmentManager get() {
        return fragment.isAdded() ? fragment.getParentFragmentManager() : null;
    }
}
