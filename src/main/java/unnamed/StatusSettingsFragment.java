package unnamed;

import androidx.fragment.app.Fragment;

/**
 * A settings screen showing a status (AddressListObserver kind 5 renders its StatusSettingsState
 * into the binding); the screen sets the binding when it makes its view.
 */
public abstract class StatusSettingsFragment extends Fragment {
    public StatusSettingsBinding binding;

    public final StatusSettingsBinding getBinding() {
        return binding;
    }
}
