package unnamed;

import androidx.fragment.app.Fragment;

/** The toolbar settings page; whoever opens it hands it its model. */
public final class ToolbarSettingsFragment extends Fragment {
    public ToolbarSettingsViewModel viewModel;

    public final ToolbarSettingsViewModel getViewModel() {
        return viewModel;
    }
}
