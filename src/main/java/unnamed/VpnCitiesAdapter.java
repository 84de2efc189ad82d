package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.android.settings.vpn.VpnLocationController;

/**
 * The cities of one VPN country, one row each (icon, name); tapping a row selects that city
 * through the listener the country sheet was given, as its "optimal location" row selects the
 * country.
 */
public final class VpnCitiesAdapter extends RecyclerView.Adapter<VpnCitiesAdapter.CityHolder> {
    public final VpnLocation country;
    public final LocationSelector listener;

    public VpnCitiesAdapter(VpnLocation country, LocationSelector listener) {
        this.country = country;
        this.listener = listener;
    }

    public static final class CityHolder extends RecyclerView.ViewHolder {
        public final LocationRowBinding row;

        public CityHolder(LocationRowBinding row) {
            super(row.container);
            this.row = row;
        }
    }

    @Override
    public final CityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vpn_city_row, parent, false);
        return new CityHolder(LocationRowBinding.bind(view));
    }

    @Override
    public final void onBindViewHolder(CityHolder holder, int position) {
        VpnLocation city = this.country.children.get(position);
        LocationRowBinding row = holder.row;
        row.icon.setImageDrawable(VpnIconFactory.createIcon(city.iconRes, city.flagIcon, row.icon.getContext(), true));
        row.title.setText(city.name);
        row.subtitle.setVisibility(View.GONE);
        row.badgeFrame.setVisibility(View.GONE);
        row.selectedMark.setVisibility(View.GONE);
        row.container.setOnClickListener(v -> ((VpnLocationController.SelectionDelegate) this.listener).selectLocation(city));
    }

    @Override
    public final int getItemCount() {
        return this.country.children.size();
    }
}
