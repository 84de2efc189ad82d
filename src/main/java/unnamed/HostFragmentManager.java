package unnamed;

import androidx.fragment.app.FragmentManager;

/**
 * The fragment manager a ComponentHost owns: a plain concrete FragmentManager (the library's own
 * concrete subclass is package-private, so the host cannot create that one).
 */
public class HostFragmentManager extends FragmentManager {
}
