package unnamed;

import com.opera.android.autofill.Address;

/**
 * The save-address prompt's save button: hands the address to the delegate.
 */
public final class SaveAddressAction implements PopupPresenter.Action {
    public final Address address;
    public final SaveAddressDelegate delegate;

    public SaveAddressAction(Address address, SaveAddressDelegate delegate) {
        this.address = address;
        this.delegate = delegate;
    }

    @Override
    public final void run() {
        delegate.onSave(address);
    }
}
