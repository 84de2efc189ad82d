package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.opera.android.custom_views.OperaSwitch;

/**
 * A settings screen of two switches and two rows (AddressListObserver kind 6 renders its
 * ListSettingsState into the binding); the screen sets the binding when it makes its view.
 */
public abstract class ListSettingsFragment extends Fragment {
    public ListSettingsBinding binding;

    public final ListSettingsBinding getBinding() {
        return binding;
    }

    /** Shows the switch only when its state is visible, checked as the state says. */
    public static void updateSwitch(OperaSwitch operaSwitch, SwitchState state) {
        operaSwitch.setVisibility(state.visible ? View.VISIBLE : View.GONE);
        operaSwitch.setChecked(state.checked);
    }
}
