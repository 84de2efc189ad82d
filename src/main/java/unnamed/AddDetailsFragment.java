package unnamed;

import com.opera.android.autofill.Address;

/**
 * Adds contact details (name, phone, e-mail) as a new autofill entry: the payment sheet's "add
 * contact" screen. The new entry's guid goes to contactInfoModel.onAdded.
 */
public final class AddDetailsFragment extends AbstractContactInfoFragment {

    /** The payment's profile: contact details need no address format from it. */
    public AddDetailsFragment(ProfileProvider profileProvider) {
    }

    @Override
    public void saveContactInfo(String name, String phone, String email) {
        Address address = new Address("", name, "", "", "", "", "", "", "", "", phone, email, "", "", true);
        AddressCallback callback = contactInfoModel;
        autofillManager.saveAddress(address, guid -> {
            if (callback != null) {
                callback.onAdded(guid);
            }
        });
    }
}
