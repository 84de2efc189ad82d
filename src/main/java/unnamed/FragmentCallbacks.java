package unnamed;

import androidx.fragment.app.FragmentManager;

/**
 * A screen fragment shown on the back stack under its own tag (TagProvider): it takes itself off
 * the back stack, and handles a back press (from the toolbar's arrow or the system).
 */
public interface FragmentCallbacks extends TagProvider {
    void popFromBackStack(FragmentManager fragmentManager);

    void handleBack(boolean fromToolbar);
}
