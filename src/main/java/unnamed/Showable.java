package unnamed;

import androidx.fragment.app.FragmentManager;

/** A screen that can show itself through a fragment manager. */
public interface Showable {
    void show(FragmentManager fragmentManager);
}
