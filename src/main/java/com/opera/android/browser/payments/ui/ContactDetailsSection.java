/*
 * Lists saved addresses as contact-detail options on the payment sheet and reports picks back to
 * the sheet. While attached, it observes the data provider, and each update rebuilds the options
 * through onAddressesChanged. Only addresses that fill at least one requested contact field are
 * kept. Selection and edit callbacks look the address up by guid and hand it to the PaymentSheet,
 * and the section hides itself when requiredFields has no option.
 */
package com.opera.android.browser.payments.ui;

import android.content.Context;
import android.text.TextUtils;

import com.browser.operb.R;
import com.opera.android.autofill.Address;

import java.util.ArrayList;
import java.util.List;

import unnamed.AddressSummaryLabel;
import unnamed.PaymentData;
import unnamed.AutofillSuggestion;
import unnamed.OptionItem2;

public final class ContactDetailsSection extends AddOptionSection {

    public final PaymentData addressProvider;
    public final PaymentOptions requiredFields;
    /**
     * Replaced whole by each update; it starts empty so that the first non-empty update can pick a
     * default option.
     */
    public List<Address> addresses = new ArrayList<>();
    public final PaymentData.Observer addressListener = new PaymentData.Observer() {
        @Override
        public void onAddressesUpdated(List<Address> addresses) {
            onAddressesChanged(addresses);
        }
    };

    public ContactDetailsSection(Context context, PaymentSheet host,
                                 PaymentData addressProvider, PaymentOptions requiredFields) {
        super(context, host);
        this.addressProvider = addressProvider;
        this.requiredFields = requiredFields;
    }

    @Override
    public void onSelected(String id) {
        // Collapses before anything else, even when the id is no longer in the list.
        setState(CollapsibleSection.State.COLLAPSED);

        final Address a = findAddress(id);
        if (a == null) { return; }
        ((PaymentSheet) sheet)
                .onAddressEdited(a);
    }

    @Override
    public void onEdit(String id) {
        final Address address = findAddress(id);
        if (address == null) { return; }
        ((PaymentSheet) sheet)
                .onAddressSaved(address);
    }

    @Override
    public void onAddRequested() {
        ((PaymentSheet) sheet).onSuggestionsClosed();
    }

    @Override
    public int getTitleRes() {
        return R.string.payments_contact_details_label;
    }

    @Override
    public int getButtonLabel() {
        return R.string.payments_add_contact_details_label;
    }

    /**
     * Linear search by guid over the list last received; returns null when nothing matches, and
     * callers then ignore the stale id.
     */
    public Address findAddress(String id) {
        for (Address a : addresses) {
            if (a.getGuid().equals(id)) { return a; }
        }
        return null;
    }

    @Override
    public void updateViews() {
        super.updateViews();
        setVisibility(requiredFields.hasAnyOption() ? VISIBLE : GONE);
    }

    public void onAddressesChanged(List<Address> addresses) {
        // A default is chosen only when the previous list was empty, so a refresh never overrides
        // a pick; an empty update leaves this true for the next one.
        boolean showSelection = this.addresses.isEmpty();
        this.addresses = addresses;
        ArrayList<OptionItem2> options = new ArrayList<>();
        for (Address a : this.addresses) {
            final boolean hasName = requiredFields.requestName;
            final boolean hasPhone = requiredFields.requestPhone;
            final boolean hasEmail = requiredFields.requestEmail;
            // && binds tighter than ||, so an address is kept if any requested field is non-blank;
            // with no field requested, every address is dropped.
            final boolean isComplete = hasName && TextUtils.getTrimmedLength(a.getFullName()) != 0
                    || hasPhone && TextUtils.getTrimmedLength(a.getPhoneNumber()) != 0
                    || hasEmail && TextUtils.getTrimmedLength(a.getEmailAddress()) != 0;
            if (isComplete) {
                // Starts at 1, or 3 if a requested name is blank. A blank requested phone turns 1
                // into 4 and anything else into 6, and a blank requested email does the same with
                // 5. E.g. a set name with blank requested phone and email goes 1, 4, then 6.
                int type = hasName && TextUtils.getTrimmedLength(a.getFullName()) == 0
                        ? 3
                        : 1;
                if (hasPhone && TextUtils.getTrimmedLength(a.getPhoneNumber()) == 0) {
                    type = type == 1
                            ? 4
                            : 6;
                }
                if (hasEmail && TextUtils.getTrimmedLength(a.getEmailAddress()) == 0) {
                    type = type == 1
                            ? 5
                            : 6;
                }
                final AutofillSuggestion option = new AddressSummaryLabel(getContext(),
                        a, type, requiredFields);
                options.add(option);
                // Only the first option that reports itself complete is selected; clearing the
                // flag stops later picks.
                if (showSelection && option.isComplete()) {
                    selectOption(option.getId());
                    showSelection = false;
                }
            }
        }
        setOptions(options);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        addressProvider.observers.addObserver(addressListener);
        onAddressesChanged(addressProvider.addresses);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        addressProvider.observers.removeObserver(addressListener);
    }

}
