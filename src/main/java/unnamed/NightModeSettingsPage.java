package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The night mode settings page; its controller holds the settings and the mode picker.
 */
public class NightModeSettingsPage extends Fragment {
    @SuppressWarnings("unchecked")
    public static final SettableValue<Object>[] PROPERTIES = new SettableValue[0];

    public NightModeSettingsController viewModel;

    public NightModeSettingsController getViewModel() {
        return viewModel;
    }
}
