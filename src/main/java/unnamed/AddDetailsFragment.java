package unnamed;

import com.opera.android.autofill.Address;

/**
 * Adds contact details (name, phone, e-mail) as a new autofill entry: the payment sheet's "add
 * contact" screen. The new entry's guid goes to contactInfoModel.onAdded.
 */
public final class AddDetailsFragment extends AbstractContactInfoFragment {

    /** The payment sheet's event sink (the first argument of the sibling editors). */
    public final BrowserEventSink eventSink;

    public AddDetailsFragment(BrowserEventSink eventSink) {
        this.eventSink = eventSink;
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
