package unnamed;

import android.view.View;

import com.opera.android.FragmentRequest;

/**
 * A list row's click on its item, by kind. Kind 5 (settings/vpn LocationItemHolder, a location
 * locked behind VPN Pro): opens the premium purchase page, as the VPN settings' own upgrade does
 * (VpnSettingsFragment.openPremiumPurchase). Kind 3 (AddressSettingsFragment's contact info row,
 * target the page): opens the saved contact's editor (AutofillEditor) on that entry, all fields
 * shown, none required; its Remove deletes the entry through the page.
 */
public final class ItemClickHandler implements View.OnClickListener {
    public final Object target;
    public final int kind;
    public final Object item;

    public ItemClickHandler(Object target, int kind, Object item) {
        this.target = target;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 5) {
            FragmentRequest.create(PremiumPurchaseFragment.class).show(view.getContext());
        } else if (kind == 3) {
            AddressSettingsFragment page = (AddressSettingsFragment) target;
            AddressFactory.showAutofillAddressEditor(view.getContext(), page.autofillManager,
                    (com.opera.android.autofill.Address) item, 0, false, new AddressCallback() {
                        @Override
                        public void onRemoved(String guid) {
                            page.deleteItem(guid);
                        }
                    });
        }
    }

    /** A row of an item list page (ItemsAdapter); what a tap on it opens is told by no caller. */
    public ItemClickHandler(ItemListFragment fragment) {
        this(fragment, -1, null);
    }

    /** A section entry's row was clicked (ViewClickHandler kind 7); what it opens is told by no caller. */
    public final void onItemClicked(ItemModel.Section.Entry entry) {
    }
}
