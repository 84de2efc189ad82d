package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.opera.android.autofill.Address;
import com.opera.android.settings.StatusButton;

import java.util.ArrayList;
import java.util.List;

/**
 * The addresses settings list (AddressesSettingsFragment.adapter): one status button per saved
 * address, made by DispatchAdapter.create from autofill_addresses_settings_item; a tap on one
 * hands its address to onAddressClicked.
 */
public final class AddressesAdapter extends RecyclerView.Adapter<AddressesAdapter.ViewHolder> {
    public final List<Address> items = new ArrayList<>();
    public final DispatchAdapter holderFactory = new DispatchAdapter(this, 0);
    /** A tap on a row hands its address here (the page's view model opens its editor). */
    public final kotlin.jvm.functions.Function1<Address, kotlin.Unit> onAddressClicked;

    public AddressesAdapter(kotlin.jvm.functions.Function1<Address, kotlin.Unit> onAddressClicked) {
        this.onAddressClicked = onAddressClicked;
    }

    /** Shows the addresses of an update (the view model's state). */
    public final void setItems(List<Address> addresses) {
        items.clear();
        items.addAll(addresses);
        notifyDataSetChanged();
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return (ViewHolder) holderFactory.create(parent);
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /** One address row: the name as caption, the street address as status. */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final StatusButtonBinding binding;

        public ViewHolder(StatusButtonBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

        public final void bind(Address address) {
            StatusButton button = binding.root;
            button.setCaption(address.getFullName());
            button.setStatus(address.getStreetAddress());
            button.setOnClickListener(v -> onAddressClicked.invoke(address));
        }
    }
}
