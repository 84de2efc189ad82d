package unnamed;

import com.opera.android.autofill.Address;

import java.util.List;

/** The addresses settings screen's state: the saved addresses as last loaded. */
public final class AddressUpdate {
    public final List<Address> addresses;

    public AddressUpdate(List<Address> addresses) {
        this.addresses = addresses;
    }
}
