/*
 * Watches a fragment manager's back stack. The first time a change leaves no fragment of the given
 * class, it runs a callback and unregisters itself.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.opera.android.BrowserRunnable;

import java.util.ArrayList;

public final class BackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final FragmentManager fragmentManager;
    public final Class<? extends Fragment> fragmentClass;
    public final Runnable onMissing;

    /**
     * The constructor does not register the listener; the caller must add it to the manager.
     */
    public BackStackListener(FragmentManager manager, Class cls, BrowserRunnable browserRunnable) {
        this.fragmentManager = manager;
        this.fragmentClass = cls;
        this.onMissing = browserRunnable;
    }

    @Override
    public final void onBackStackChanged() {
        FragmentManager validTarget = this.fragmentManager;
        if (FragmentUtils.findFragment(validTarget, this.fragmentClass) == null) {
            onMissing.run();
            // Removing itself right after the callback means later back stack changes cannot
            // trigger it again.
            validTarget.removeOnBackStackChangedListener(this);
        }
    }
}
