package unnamed;

import com.browser.operb.R;
import com.opera.android.autofill.Address;
import com.opera.api.Callback;

import java.util.List;

/**
 * Receives the autofill address list for its target, by kind. Kind 1: CardEditorFragment's
 * billing address choices are replaced by none (SELECT_BUTTON), the addresses and "add address"
 * (ADD_BUTTON), as AutofillActionListener tells them apart; the one with the fragment's selected
 * guid is shown as chosen, none when there is no such address.
 */
public final class AddressListCallback implements Callback<List<Address>> {
    public final Object target;
    public final int kind;

    public AddressListCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onResult2(List<Address> addresses) {
        switch (this.kind) {
            case 1: {
                CardEditorFragment fragment = (CardEditorFragment) this.target;
                CardEditorFragment.ProfileSpinnerAdapter adapter = fragment.addressAdapter;
                if (adapter == null) {
                    return;
                }
                adapter.items.clear();
                adapter.items.add(fragment.new AddressItem("SELECT_BUTTON", fragment.getString(R.string.autofill_billing_address_none)));
                for (Address address : addresses) {
                    adapter.items.add(fragment.new AddressItem(address));
                }
                adapter.items.add(fragment.new AddressItem("ADD_BUTTON", fragment.getString(R.string.autofill_add_address)));
                adapter.notifyDataSetChanged();
                fragment.billingSpinner.select(0, adapter.items.get(0).label);
                for (int i = 0; i < adapter.items.size(); i++) {
                    CardEditorFragment.AddressItem item = adapter.items.get(i);
                    if (item.guid != null && item.guid.equals(fragment.selectedAddressGuid)) {
                        fragment.billingSpinner.select(i, item.label);
                        break;
                    }
                }
                return;
            }
            default:
                // No other kind is made.
                throw new UnsupportedOperationException("kind " + this.kind);
        }
    }
}
