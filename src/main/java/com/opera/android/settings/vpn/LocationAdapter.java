/*
 * Turns location feed items into list rows for the VPN location picker. getViewType maps each
 * LocationItem subtype to a layout id, and createViewHolder uses that same id to inflate the
 * layout and choose one of four holders. Each holder's bind reads the item's VpnLocation and
 * builds a LocationItemModel (title, subtitle, icon, action colour, click listener), keeping both
 * for getItemModel and getLocation. City, group and fastest-server rows can carry a chevron whose
 * click goes through a callback to showMenu, which opens a city list that shares this adapter's
 * SelectionDelegate.
 */
package com.opera.android.settings.vpn;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.browser.operb.R;
import com.opera.android.FragmentRequest;
import com.opera.api.Callback;

import java.util.ArrayList;

import unnamed.CompositeAdapter;
import unnamed.FeedItem;
import unnamed.ItemViewHolder2;
import unnamed.LayoutUtils;
import unnamed.LocationItemBinding;
import unnamed.VpnCitiesFragment;
import unnamed.VpnLocation;

public final class LocationAdapter extends CompositeAdapter.FeedAdapter {
  /**
   * Captured by the chevron callbacks, so showMenu always opens the city list on the adapter's own
   * context.
   */
  public final Context context;
  /**
   * Handed to every holder and to each city screen opened from showMenu.
   */
  public final VpnLocationController.SelectionDelegate selectionDelegate;

  public LocationAdapter(Context context, VpnLocationController.SelectionDelegate selectionDelegate) {
    super(LocationItem.class);
    this.context = context;
    this.selectionDelegate = selectionDelegate;
  }

  @Override
  public final void onItemsChanged(int offset, ArrayList items) {
  }

  @Override
  public final ItemViewHolder2 createViewHolder(int viewType, ViewGroup parent) {
    final VpnLocationController.SelectionDelegate selectionDelegate = this.selectionDelegate;
    // The view type is a layout resource id, so the id from getViewType is inflated directly; an
    // id not listed here returns null.
    if (viewType == R.layout.vpn_location_country) {
      return new CountryViewHolder(LayoutUtils.inflateView(parent, viewType, 0), selectionDelegate);
    } else if (viewType == R.layout.vpn_location_city) {
      // City, group and fastest-server holders get a callback that opens the city menu for
      // whatever location the clicked chevron passes.
      return new CityViewHolder(LayoutUtils.inflateView(parent, viewType, 0), selectionDelegate,
          location -> showMenu(context, location));
    } else if (viewType == R.layout.vpn_location_cities) {
      return new CitiesViewHolder(LayoutUtils.inflateView(parent, viewType, 0), selectionDelegate,
          location -> showMenu(context, location));
    } else if (viewType == R.layout.vpn_location_fastest_server) {
      return new FastestServerViewHolder(LayoutUtils.inflateView(parent, viewType, 0), selectionDelegate,
          location -> showMenu(context, location));
    }
    return null;
  }

  @Override
  public final int getViewType(FeedItem ji, int i, CompositeAdapter.ItemState state) {
    if (ji instanceof LocationItem.SingleLocationItem) {
      return R.layout.vpn_location_country;
    } else if (ji instanceof LocationItem.ChildLocationItem) {
      return R.layout.vpn_location_city;
    } else if (ji instanceof LocationItem.GroupLocationItem) {
      return R.layout.vpn_location_cities;
    } else if (ji instanceof LocationItem.SelectedLocationItem) {
      return R.layout.vpn_location_fastest_server;
    } else if (ji instanceof LocationItem.SpecialLocationItem) {
      return R.layout.vpn_location_country;
    }
    return 0;
  }

  /**
   * Builds a VpnCitiesFragment for item with the shared delegate and shows it through a
   * FragmentRequest with id 4099.
   */
  public final void showMenu(Context context, VpnLocation item) {
    final VpnCitiesFragment citiesFragment = new VpnCitiesFragment(item, selectionDelegate);
    final FragmentRequest request = FragmentRequest.forFragmentWithId(citiesFragment, 4099);
    request.showOn(context);
  }

  public static final class CountryViewHolder extends LocationItemHolder {
    public VpnLocation location;
    public LocationItemModel row;

    public CountryViewHolder(View view, VpnLocationController.SelectionDelegate selectionDelegate) {
      super(LocationItemBinding.bind(view), selectionDelegate);
    }

    @Override
    public final void bind(FeedItem item, boolean refresh) {
      // A refresh bind keeps the row and location from the last full bind; only a full bind
      // rebuilds them.
      if (refresh) {
        return;
      }
      location = ((LocationItem) item).location;
      // A country row shows just the name: no subtitle, icon 0, action 0 and no click listener.
      row = new LocationItemModel(location.name, null, 0, 0, null);
    }

    @Override
    public final LocationItemHolder.LocationItemModel getItemModel() {
      return row;
    }

    @Override
    public final VpnLocation getLocation() {
      return location;
    }
  }

  public static final class CityViewHolder extends LocationItemHolder {
    public VpnLocation childLocation;
    public LocationItemModel row;
    public final Callback<VpnLocation> callback;

    public CityViewHolder(View view, VpnLocationController.SelectionDelegate selectionDelegate,
                   Callback<VpnLocation> callback) {
      super(LocationItemBinding.bind(view), selectionDelegate);
      this.callback = callback;
    }

    @Override
    public final void bind(FeedItem item, boolean refresh) {
      if (refresh) {
        return;
      }
      // Example: a city whose parent has 3 cities gets the parent's name as title, its own name as
      // subtitle and a chevron; with a 1-city parent the chevron is left out; with no parent the
      // title is the city's own name and nothing else is set.
      final VpnLocation city = ((LocationItem.ChildLocationItem) item).childLocation;
      final VpnLocation parent = city.parent;
      childLocation = city;
      LocationItemModelBuilder builder;
      if (parent == null) {
        builder = new LocationItemModelBuilder(city.name);
      } else {
        builder = new LocationItemModelBuilder(parent.name);
        builder.subtitle = city.name;

        if (parent.getCities().size() > 1) {
          // host is cast to SelectionDelegate; the chevron tint attribute follows the live VPN
          // status: premiumMenuTextColor while connected (status 2), colorPrimary otherwise.
          final int color = ((VpnLocationController.SelectionDelegate) host).isConnected()
              ? R.attr.premiumMenuTextColor : com.vellatec.R.attr.colorPrimary;
          // The click hands the parent, not the city, to the callback, so the menu lists the
          // parent's cities.
          View.OnClickListener listener = v -> callback.onResult(parent);
          builder.iconRes = R.drawable.ic_material_chevron_right_circle_padless;
          builder.actionRes = color;
          builder.clickListener = listener;
        }
      }
      row = new LocationItemModel(builder.title, builder.subtitle, builder.iconRes,
          builder.actionRes, builder.clickListener);
    }

    @Override
    public final LocationItemModel getItemModel() {
      return row;
    }

    @Override
    public final VpnLocation getLocation() {
      return childLocation;
    }
  }

  public static final class CitiesViewHolder extends LocationItemHolder {
    public final Resources resources;
    public final Callback<VpnLocation> callback;
    public VpnLocation location;
    public LocationItemModel row;

    public CitiesViewHolder(View view, VpnLocationController.SelectionDelegate selectionDelegate,
        Callback<VpnLocation> callback) {
      super(LocationItemBinding.bind(view), selectionDelegate);
      resources = view.getResources();
      this.callback = callback;
    }

    @Override
    public final void bind(FeedItem item, boolean refresh) {
      if (refresh) {
        return;
      }
      final VpnLocation country = ((LocationItem.GroupLocationItem) item).location;
      location = country;
      // count fills both the plural choice and the number in the text, e.g. 5 cities picks the
      // form for 5 with 5 filled in.
      final int count = country.getCities().size();
      final String title = country.name;
      final String subtitle = resources.getQuantityString(
          R.plurals.available_cities_count, count, count);
      final int color = ((VpnLocationController.SelectionDelegate) host).isConnected()
          ? R.attr.premiumMenuTextColor : com.vellatec.R.attr.colorPrimary;
      // Unlike a city row, a group row always gets the chevron, whatever the count, even 0 or 1.
      final View.OnClickListener listener = v -> callback.onResult(country);
      row = new LocationItemModel(title, subtitle, R.drawable.ic_material_chevron_right_circle_padless,
          color, listener);
    }

    @Override
    public final LocationItemHolder.LocationItemModel getItemModel() {
      return row;
    }

    @Override
    public final VpnLocation getLocation() {
      return location;
    }
  }

  public static final class FastestServerViewHolder extends LocationItemHolder {
    public final Resources resources;
    public final Callback<VpnLocation> callback;
    public VpnLocation location;
    public LocationItemModel row;

    public FastestServerViewHolder(View view, VpnLocationController.SelectionDelegate selectionDelegate,
                            Callback<VpnLocation> callback) {
      super(LocationItemBinding.bind(view), selectionDelegate);
      resources = view.getResources();
      this.callback = callback;
    }

    @Override
    public final void bind(FeedItem item, boolean refresh) {
      if (refresh) {
        return;
      }
      location = ((LocationItem) item).location;
      final String title = location.name;
      // The subtitle is always the fastest-server string, under the location's name.
      final String subtitle = resources.getString(R.string.vpn_fastest_server);
      final int icon;
      final int color;
      final View.OnClickListener listener;
      // Only a location with more than one city gets the chevron; otherwise icon, colour and
      // listener are 0, 0 and null, as in a plain country row.
      if (location.getCities().size() > 1) {
        color = ((VpnLocationController.SelectionDelegate) host).isConnected()
            ? R.attr.premiumMenuTextColor : com.vellatec.R.attr.colorPrimary;
        listener = v -> callback.onResult(location);
        icon = R.drawable.ic_material_chevron_right_circle_padless;
      } else {
        icon = 0;
        color = 0;
        listener = null;
      }
      row = new LocationItemModel(title, subtitle, icon, color, listener);
    }

    @Override
    public final LocationItemHolder.LocationItemModel getItemModel() {
      return row;
    }

    @Override
    public final VpnLocation getLocation() {
      return location;
    }
  }
}
