/*
 * Settings list of saved addresses, built on the generic autofill list fragment. Loading is a
 * one-shot fetch whose result goes to the list adapter, and deletion goes straight to the autofill
 * manager by guid. The add row opens a blank contact-info editor. The adapter picks a layout for
 * each view type, and each address row shows the full name with email and phone joined below it;
 * tapping a row hands that address to a click handler tied to this fragment.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.android.FragmentRequest;
import com.opera.android.autofill.Address;
import com.opera.android.autofill.AutofillItem;
import com.opera.android.autofill.AutofillManager;
import com.opera.android.settings.StatusButton;

import java.util.Objects;

public final class AddressSettingsFragment extends AutofillListFragment<Address> {
    public static final int DEFAULT_FLAGS4 = 0;
    /**
     * Passed on to each add-details editor this fragment opens.
     */
    public final BrowserEventSink navigator;
    /**
     * Receives the search request from the options menu.
     */
    public final DnsProvider listener;

    public AddressSettingsFragment(AutofillManager autofillManager,
            BrowserEventSink navigator, DnsProvider listener) {
        super(autofillManager);
        this.navigator = navigator;
        this.listener = listener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.autofill_addresses_settings_content;
    }

    @Override
    public void onPrepareList() {
    }

    @Override
    public void deleteItem(String guid) {
        autofillManager.removeAddress(guid);
    }

    @Override
    public void startMonitoring() {
        // The adapter must exist before monitoring starts; requireNonNull fails here with a
        // NullPointerException rather than later, when the fetch result arrives.
        AutofillListFragment<Address>.ItemAdapter adapter = this.adapter;
        Objects.requireNonNull(adapter);
        autofillManager.getAddressesRaw(new CallbackDispatcher(adapter, 19));
    }

    /** startMonitoring's fetch (getAddressesRaw) is one-shot, so nothing stays registered to stop. */
    @Override
    public void stopMonitoring() {
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.search) {
            listener.openSearch();
        }

        // Returns true for every item, so the click counts as handled even when it is not the
        // search item.
        return true;
    }

    public void onAddItem() {
        Context context = requireContext();
        AddDetailsFragment fragment = new AddDetailsFragment(navigator);
        // Opens the add contact info editor: no one to tell of the new entry, all fields shown, none required.
        fragment.contactInfoModel = null;
        fragment.autofillManager = autofillManager;
        // A fragment that was just constructed and not yet added reports isStateSaved() as false,
        // so both fields are set here.
        if (!fragment.isStateSaved()) {
            fragment.hideOptionalFields = false;
        }
        if (!fragment.isStateSaved()) {
            fragment.requiredFlags = 0;
        }
        FragmentRequest.create(fragment, 4099).show(context);
    }

    public final class AddressAdapter extends AutofillListFragment<Address>.ItemAdapter {
        public AddressAdapter() {
            super();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // View type 3 is the add row, 1 an address row and 2 a divider; any other type throws.
            switch (viewType) {
                case 3:
                    View addItem = inflater.inflate(
                            R.layout.autofill_contact_informations_settings_add_item, parent, false);
                    return new PlaceholderViewHolder(addItem);
                case 1:
                    return new AddressViewHolder(
                            inflater.inflate(R.layout.autofill_addresses_settings_item, parent, false));
                case 2:
                    View divider = inflater.inflate(R.layout.divider_horizontal, parent, false);
                    return new PlaceholderViewHolder(divider);
                default:
                    throw new IllegalArgumentException();
            }
        }
    }

    public final class AddressViewHolder extends AutofillListFragment<Address>.ItemViewHolder {
        public static final int DEFAULT_TYPE = 0;

        public AddressViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindItem(Address gitem) {
            Address address = gitem;
            StatusButton button = (StatusButton) itemView;
            String primaryHint = address.getFullName();
            String secondaryHint = address.getEmailAddress();
            if (!TextUtils.isEmpty(address.getPhoneNumber())) {
                if (!TextUtils.isEmpty(secondaryHint))
                    secondaryHint = ConcatUtil.concat(secondaryHint, ", ");
                secondaryHint = new StringBuilder(secondaryHint)
                        .append(address.getPhoneNumber()).toString();
            }
            button.setCaption(primaryHint);
            button.setStatus(secondaryHint);
            // Each row gets its own handler holding the address it was bound to, so a tap acts on
            // that address.
            button.setOnClickListener(new ItemClickHandler(AddressSettingsFragment.this, 3, address));

        }
    }
}
