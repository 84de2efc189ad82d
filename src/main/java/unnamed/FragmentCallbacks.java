package unnamed;

import androidx.fragment.app.FragmentManager;

/**
 * A screen fragment shown on the back stack under its own tag: it names the tag, takes itself off
 * the back stack, and handles a back press (from the toolbar's arrow or the system).
 */
public interface FragmentCallbacks {
    String getFragmentTag();

    void popFromBackStack(FragmentManager fragmentManager);

    void handleBack(boolean fromToolbar);
}
