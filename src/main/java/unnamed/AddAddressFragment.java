package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.opera.android.autofill.Address;
import com.opera.android.autofill.AutofillManager;

/**
 * The address settings' "add address" screen: it hosts the address editor for address (null for a
 * new one). A new address is saved through the autofill manager (AutofillAddressSaver); with
 * editing set, the given address is updated in place (AddressEditorRequest).
 */
public final class AddAddressFragment extends HostFragment {
    public final BrowserEventSink navigator;
    public Address address;
    public AutofillManager autofillManager;
    public boolean editing;
    public int position;

    public AddAddressFragment(BrowserEventSink navigator) {
        this.navigator = navigator;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.setId(View.generateViewId());
        return frame;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        ProfileProvider profile = new ProfileProvider(requireContext());
        AddressEditorFragment editor = editing
                ? new AddressEditorRequest(autofillManager, profile, address)
                : new AutofillAddressSaver(navigator, autofillManager, profile, address);
        getChildFragmentManager().beginTransaction().add(view.getId(), editor).commit();
    }
}
