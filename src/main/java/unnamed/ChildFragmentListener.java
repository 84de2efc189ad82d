package unnamed;

import androidx.fragment.app.FragmentManager;

/** A parent fragment that hears when a child fragment it shows is closed. */
public interface ChildFragmentListener {
    void onChildClosed(FragmentManager fragmentManager);
}
