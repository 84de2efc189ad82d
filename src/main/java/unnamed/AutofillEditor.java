package unnamed;

import android.view.MenuItem;

import com.browser.operb.R;
import com.opera.android.autofill.Address;

/**
 * Edits the contact details (name, phone, e-mail) of a saved autofill entry (AddressFactory: the
 * payment sheet's contact rows). An entry that holds only contact details can also be removed here
 * (the toolbar's delete item); a postal address only has its contact details edited. Saving updates
 * the entry and tells contactInfoModel.onUpdated; removing tells contactInfoModel.onRemoved, whose
 * owner removes the entry.
 */
public final class AutofillEditor extends AbstractContactInfoFragment {
    public Address address;

    public AutofillEditor(boolean removable) {
        super(removable ? R.menu.autofill_edit_contact_menu : 0);
    }

    /** The entry's details are put in the fields first; the save button follows them. */
    @Override
    public void setupTextWatchers() {
        settingsBinding.nameLayout.getEditText().setText(address.fullName);
        settingsBinding.phoneLayout.getEditText().setText(address.phoneNumber);
        settingsBinding.emailLayout.getEditText().setText(address.emailAddress);
        updateSaveButton();
        super.setupTextWatchers();
    }

    @Override
    public void saveContactInfo(String name, String phone, String email) {
        Address a = address;
        autofillManager.updateAddress(new Address(a.guid, name, a.companyName, a.streetAddress, a.region, a.locality,
                a.dependentLocality, a.postalCode, a.sortingCode, a.countryCode, phone, email, a.languageCode, a.label,
                a.contactInfo));
        if (contactInfoModel != null) {
            contactInfoModel.onUpdated(a.guid);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() != R.id.remove_contact) {
            return false;
        }
        if (contactInfoModel != null) {
            contactInfoModel.onRemoved(address.guid);
        }
        dismiss();
        return true;
    }
}
