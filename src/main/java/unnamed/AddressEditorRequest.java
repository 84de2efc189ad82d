package unnamed;

import com.opera.android.autofill.Address;
import com.opera.android.autofill.AutofillManager;

/**
 * The address editor opened on a saved address that is not complete yet (the card editor's
 * billing address): saving writes the edited address back under its guid and tells fieldState
 * that it was updated.
 */
public final class AddressEditorRequest extends AddressEditorFragment {

    public AddressEditorRequest(AutofillManager autofillManager, ProfileProvider profile, Address address) {
        super(autofillManager, profile, address);
    }

    @Override
    public boolean canSave() {
        Address edited = buildAddress();
        autofillManager.updateAddress(edited);
        AddressCallback callback = fieldState;
        if (callback != null) {
            callback.onUpdated(edited.getGuid());
        }
        return true;
    }
}
