/*
 * One listener type serves several callbacks, each casting the shared target to the type that
 * callback expects: a Web3NetworkSiteAdapter for onChanged, a CardEditorFragment for
 * onItemSelected, and a SiteExceptionsFragment when used by AddSiteDialog. A target of another
 * type makes the cast throw ClassCastException. onItemSelected drives the card editor's
 * billing-address spinner, opening an address editor for the add row or for an address that fails
 * validation.
 */
package com.opera.android.settings;

import android.content.Context;

import com.opera.android.FragmentRequest;
import com.opera.android.autofill.Address;
import com.opera.android.autofill.AddressUtils;

import java.util.HashSet;

import unnamed.AppGlobals;
import unnamed.AddressEditorFragment;
import unnamed.AddressEditorRequest;
import unnamed.AddressFactory;
import unnamed.AddressSaveCallback;
import unnamed.AutofillAddressSaver;
import unnamed.CardEditorFragment;
import unnamed.SpinnerController;
import unnamed.CollapsingToolbarTint;

public final class AutofillActionListener
        implements AppGlobals.Listener, SpinnerController.Listener, AddSiteDialog.AddSiteListener,
        CollapsingToolbarTint.TintTarget {
    /**
     * Untyped so one class can back all its interfaces; the callback that receives the event
     * decides the cast.
     */
    public final Object target;

    public AutofillActionListener(Object target) {
        this.target = target;
    }

    @Override
    public final void onChanged(String str) {
        ((Web3NetworkSiteAdapter) this.target).refreshSites();
    }

    @Override
    public final void onItemSelected(int i) {
        CardEditorFragment cardEditorFragment = (CardEditorFragment) this.target;
        // Position of the previously selected address, captured before any change so the spinner
        // can be put back after an editor is opened.
        int indexOf = cardEditorFragment.addressAdapter.indexOf(cardEditorFragment.selectedAddressGuid);
        CardEditorFragment.AddressItem item = cardEditorFragment.addressAdapter.getItem(i);
        switch (item.guid) {
            case "ADD_BUTTON": {
                Context requireContext = cardEditorFragment.requireContext();
                AddressSaveCallback addressSaveCallback = new AddressSaveCallback(cardEditorFragment);
                // The new address is seeded with the name currently typed into the card's name
                // field.
                Address createAddress = AddressFactory.createAddress(cardEditorFragment.views.nameLayout.getEditText().getText().toString());
                AutofillAddressSaver autofillAddressSaver = new AutofillAddressSaver(cardEditorFragment.settingsStore, cardEditorFragment.autofillManager, cardEditorFragment.dataSource, createAddress);
                autofillAddressSaver.fieldState = addressSaveCallback;
                HashSet<AddressEditorFragment.FieldType> fields = new HashSet<>();
                fields.add(AddressEditorFragment.FieldType.ADDRESS);
                fields.add(AddressEditorFragment.FieldType.NAME);
                fields.add(AddressEditorFragment.FieldType.PHONE);
                // requiredFields is assigned only while the saver reports no saved state.
                if (!autofillAddressSaver.isStateSaved()) {
                    autofillAddressSaver.requiredFields = fields;
                }
                FragmentRequest.forFragmentWithId(autofillAddressSaver, 4099).showOn(requireContext);
                // Resets the spinner to the prior selection so the add row does not stay selected
                // while the editor is open.
                cardEditorFragment.billingSpinner.select(indexOf, cardEditorFragment.addressAdapter.getItem(indexOf).label);
                return;
            }
            case "SELECT_BUTTON":
                // Choosing the placeholder row clears the selected billing address.
                cardEditorFragment.selectedAddressGuid = null;
                return;
            default:
                // A result of 1 from validateAddress selects the address at once; any other result
                // opens it for editing with ADDRESS, NAME and PHONE required, and the editor's
                // result goes to the fragment's adapterListener.
                if (AddressUtils.validateAddress(cardEditorFragment.autofillManager, item.address) == 1) {
                    cardEditorFragment.selectedAddressGuid = item.guid;
                    cardEditorFragment.updateSaveButton();
                } else {
                    Context requireContext2 = cardEditorFragment.requireContext();
                    AddressEditorRequest addressEditorRequest = new AddressEditorRequest(cardEditorFragment.autofillManager, cardEditorFragment.dataSource, item.address);
                    HashSet<AddressEditorFragment.FieldType> fields2 = new HashSet<>();
                    fields2.add(AddressEditorFragment.FieldType.ADDRESS);
                    fields2.add(AddressEditorFragment.FieldType.NAME);
                    fields2.add(AddressEditorFragment.FieldType.PHONE);
                    if (!addressEditorRequest.isStateSaved()) {
                        addressEditorRequest.requiredFields = fields2;
                    }
                    addressEditorRequest.fieldState = cardEditorFragment.adapterListener;
                    FragmentRequest.forFragmentWithId(addressEditorRequest, 4099).showOn(requireContext2);
                    cardEditorFragment.billingSpinner.select(indexOf, cardEditorFragment.addressAdapter.getItem(indexOf).label);
                }
                return;
        }
    }
}
