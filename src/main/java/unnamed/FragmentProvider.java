package unnamed;

import androidx.fragment.app.Fragment;

/** Builds the fragments of the classes it handles (AppFragmentFactory asks each in turn). */
public interface FragmentProvider {
    /** A new fragment of cls, or null when this provider does not handle cls. */
    Fragment createFragment(Class<? extends Fragment> cls);
}
