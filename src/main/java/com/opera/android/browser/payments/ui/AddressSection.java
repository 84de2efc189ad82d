package com.opera.android.browser.payments.ui;

import android.content.Context;

import com.browser.operb.R;
import com.opera.android.autofill.Address;
import com.opera.android.autofill.AddressUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.AutofillSuggestion;
import unnamed.OptionItem2;
import unnamed.PaymentData;

/**
 * The shipping address section: the saved addresses, each marked by what it lacks for shipping
 * (AddressUtils.validateAddress). It follows the saved addresses while attached. Choosing one hands
 * it to the sheet's owner to be normalized and sent to the page (onAddressDeleted), editing one
 * opens the address editor (onAddressSelected), and the add button opens the add-address editor,
 * which selects the new address here (PaymentRequestFragment.onAddAddress).
 */
public final class AddressSection extends AddOptionSection {

    public final PaymentData addressProvider;
    public final PaymentOptions requestOptions;
    public List<Address> addresses = new ArrayList<>();
    public final PaymentData.Observer addressListener = new PaymentData.Observer() {
        @Override
        public void onAddressesUpdated(List<Address> addresses) {
            updateAddresses(addresses);
        }
    };

    public AddressSection(Context context, PaymentSheet sheet, PaymentData addressProvider,
                          PaymentOptions requestOptions) {
        super(context, sheet);
        this.addressProvider = addressProvider;
        this.requestOptions = requestOptions;
    }

    @Override
    public final void onSelected(String guid) {
        // Collapses right after selectionListener set LOADING; an id that matches no address
        // changes nothing further.
        setState(State.COLLAPSED);
        Address address = findAddress(guid);
        if (address == null) {
            return;
        }
        ((PaymentSheet) sheet).onAddressDeleted(address);
    }

    @Override
    public final void onEdit(String guid) {
        Address address = findAddress(guid);
        if (address == null) {
            return;
        }
        ((PaymentSheet) sheet).onAddressSelected(address);
    }

    @Override
    public final void onAddRequested() {
        ((PaymentSheet) sheet).onAddAddress();
    }

    @Override
    public final int getTitleRes() {
        return R.string.payments_shipping_address_label;
    }

    @Override
    public final int getButtonLabel() {
        return R.string.autofill_add_address;
    }

    /** If GUIDs repeat, the first matching address wins. */
    public final Address findAddress(String guid) {
        for (Address address : addresses) {
            if (address.getGuid().equals(guid)) {
                return address;
            }
        }
        return null;
    }

    @Override
    public final void updateViews() {
        super.updateViews();
        // Shown only when the page asks for a shipping address.
        setVisibility(requestOptions.requestShipping ? VISIBLE : GONE);
    }

    public final void updateAddresses(List<Address> addresses) {
        // Auto-selection happens only when the previous list was empty, so a later refresh does
        // not replace the current choice; the first valid address is picked.
        boolean pendingSelection = this.addresses.isEmpty();
        this.addresses = addresses;
        ArrayList<OptionItem2> options = new ArrayList<>();
        for (Address address : this.addresses) {
            int type = AddressUtils.validateAddress(addressProvider.autofillManager, address);
            AutofillSuggestion option = new AutofillSuggestion(getContext(), address, type);
            options.add(option);
            if (pendingSelection && option.isComplete()) {
                selectOption(option.getId());
                pendingSelection = false;
            }
        }
        setOptions(options);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered before the initial fill; detaching removes the same listener.
        addressProvider.observers.addObserver(addressListener);
        updateAddresses(addressProvider.addresses);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        addressProvider.observers.removeObserver(addressListener);
    }
}
