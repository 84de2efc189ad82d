package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The appearance settings screen: its theme and accent colour lists and its views, updated from
 * an AppearanceState by DispatchingCallback kind 3.
 */
public class AppearanceFragment extends Fragment {
    public final ThemeAdapter themeAdapter = new ThemeAdapter();
    public final AccentColorAdapter accentColorAdapter = new AccentColorAdapter();
    public AppearanceFragmentBinding binding;

    /** The screen's views; only valid while its view exists. */
    public final AppearanceFragmentBinding getBinding() {
        AppearanceFragmentBinding current = binding;
        if (current == null) {
            throw new IllegalStateException("AppearanceFragment has no view");
        }
        return current;
    }
}
