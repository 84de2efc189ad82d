package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlin.reflect.KProperty;

/**
 * A settings page opened from another settings page; its back control (ClickDispatcher kind 19)
 * returns to the page it was opened from.
 */
public class NestedSettingsFragment extends Fragment {
    /** The page's delegated properties; it has none. */
    public static final KProperty<Object>[] PROPERTIES = new KProperty[0];

    public final ViewModel viewModel = new ViewModel(new Navigator(this));

    public final ViewModel getViewModel() {
        return viewModel;
    }

    /** The page's state holder: what the page navigates with. */
    public static final class ViewModel {
        public final Navigator navigator;

        public ViewModel(Navigator navigator) {
            this.navigator = navigator;
        }
    }

    /** Moves between the settings pages from this one. */
    public static final class Navigator {
        public final Fragment fragment;

        public Navigator(Fragment fragment) {
            this.fragment = fragment;
        }

        /** Back to the page this one was opened from: the fragment manager's last back stack entry is popped. */
        public void navigateBack() {
            if (!fragment.isAdded()) {
                return;
            }
            FragmentManager manager = fragment.getParentFragmentManager();
            manager.popBackStack();
        }
    }
}
