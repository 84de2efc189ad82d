/*
 * Static helpers for fragments: one reports whether a fragment is being removed, is not added or
 * is detached, and the other returns the first fragment in a manager whose class is, or extends, a
 * given class.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.opera.android.SecureWindowCounter;
import androidx.fragment.app.FragmentManager;

public final class FragmentUtils {

    public static final class PendingState {
        public final SecureWindowCounter state = new SecureWindowCounter();
        public boolean pending;

        public PendingState() {
        }
    }

    public static boolean isUnavailable(Fragment fragment) {
        return fragment.isRemoving() || !fragment.isAdded() || fragment.isDetached();
    }

    public static Fragment findFragment(FragmentManager fragmentManager, Class cls) {
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (cls.isAssignableFrom(fragment.getClass())) {
                return fragment;
            }
        }
        // Returns null when no fragment matches; with several matches, the manager's list order
        // decides which one is returned.
        return null;
    }
}
