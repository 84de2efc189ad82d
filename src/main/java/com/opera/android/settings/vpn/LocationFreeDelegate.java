/*
 * Adapter delegate for free VPN location rows. It maps FreeLocationItem entries to the
 * vpn_location_free layout and builds holders whose bind records the location and a title-only
 * model. The shared LocationItemHolder logic reads these back through getLocation and
 * getItemModel.
 */
package com.opera.android.settings.vpn;

import android.view.View;
import android.view.ViewGroup;

import com.browser.operb.R;

import java.util.ArrayList;

import unnamed.CompositeAdapter;
import unnamed.FeedItem;
import unnamed.FreeLocationItem;
import unnamed.FeedRecyclerView;
import unnamed.ItemViewHolder2;
import unnamed.LocationHost;
import unnamed.LocationItemBinding;
import unnamed.VpnLocation;

public final class LocationFreeDelegate extends CompositeAdapter.FeedAdapter {

    public final LocationHost host;

    /**
     * The host is stored as a LocationHost; LocationItemHolder later casts it back to
     * SelectionDelegate to check whether VPN Pro is available.
     */
    public LocationFreeDelegate(VpnLocationController.SelectionDelegate host) {
        super(FreeLocationItem.class);
        this.host = host;
    }


    @Override
    public ItemViewHolder2 createViewHolder(int type, ViewGroup parent) {
        // Other view types yield no holder.
        if (type == R.layout.vpn_location_free) {
            return new LocationFreeViewHolder(FeedRecyclerView.inflateView(parent, type, 0), host);
        }
        return null;
    }

    @Override
    public int getViewType(FeedItem item, int position, CompositeAdapter.ItemState state) {
        if (item instanceof FreeLocationItem){
            return R.layout.vpn_location_free;
        }
        return 0;
    }

    public static final class LocationFreeViewHolder extends LocationItemHolder {
        public VpnLocation location;
        public LocationItemHolder.LocationItemModel model;

        public LocationFreeViewHolder(View view, LocationHost host) {
            super(LocationItemBinding.bind(view), host);
        }

        /**
         * Bind only stores state. The model has the location name as title and no subtitle, icon,
         * action or click listener, so an unlocked row hides its action area when
         * LocationItemHolder.setActive fills the views.
         */
        @Override
        public final void bind(FeedItem item, boolean animate) {
            FreeLocationItem freeItem = (FreeLocationItem) item;
            location = freeItem.location;

            String name = location.name;
            model = new LocationItemHolder.LocationItemModel(name, null, NONE, NONE, null);
        }

        @Override
        public final VpnLocation getLocation() {
            return location;
        }

        @Override
        public final LocationItemHolder.LocationItemModel getItemModel() {
            return model;
        }
    }
}
