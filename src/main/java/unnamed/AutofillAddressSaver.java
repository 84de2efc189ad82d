/*
 * Saves the edited address through the autofill manager when the editor asks whether it can save,
 * and returns true without waiting for the save to complete.
 */
package unnamed;

import com.opera.android.autofill.Address;
import com.opera.android.autofill.AutofillManager;

public final class AutofillAddressSaver extends AddressEditorFragment {
    public static final int DEFAULT_FLAGS = 0;

    public final BrowserEventSink dataSource;

    public AutofillAddressSaver(BrowserEventSink dataSource, AutofillManager autofillManager, ProfileProvider callback, Address address) {
        super(autofillManager, callback, address);
        this.dataSource = dataSource;
    }

    @Override
    public boolean canSave() {
        Address address = buildAddress();
        // The adapter receives this instance and code 23 as the target for the save's completion.
        autofillManager.saveAddress(address, new DispatchAdapter(this, 23));
        return true;
    }
}
