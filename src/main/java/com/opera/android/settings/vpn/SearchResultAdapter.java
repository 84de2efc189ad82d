/*
 * Shows search results in the location list. Each LocationMatch item maps to a match layout, and
 * its holder builds a row whose text has the matched characters in bold. highlightMatch does the
 * bolding from a MatchRange, for a country match (name only) or a city match (country with city,
 * or city alone).
 */
package com.opera.android.settings.vpn;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;

import com.browser.operb.R;

import java.util.ArrayList;

import unnamed.CompositeAdapter;
import unnamed.FeedItem;
import unnamed.ItemViewHolder2;
import unnamed.LayoutUtils;
import unnamed.LocationItemBinding;
import unnamed.LocationSelector;
import unnamed.MatchRange;
import unnamed.VpnLocation;

public final class SearchResultAdapter extends CompositeAdapter.FeedAdapter {
  /**
   * Typed as the LocationSelector interface; the constructor receives the controller's
   * SelectionDelegate, which implements it.
   */
  public final LocationSelector selectionDelegate;

  public SearchResultAdapter(VpnLocationController.SelectionDelegate selectionDelegate) {
    super(LocationMatch.class);
    this.selectionDelegate = selectionDelegate;
  }


  @Override
  public final ItemViewHolder2 createViewHolder(int viewType, ViewGroup parent) {
    LocationSelector selectionDelegate = this.selectionDelegate;
    // The layout id from getViewType is inflated as is; an unknown id returns null.
    if (viewType == R.layout.vpn_location_country_match) {
      return new CountryMatchViewHolder(LayoutUtils.inflateView(parent, viewType, 0), selectionDelegate);
    } else if (viewType == R.layout.vpn_location_city_match) {
      return new CityMatchViewHolder(LayoutUtils.inflateView(parent, viewType, 0), selectionDelegate);
    }
    return null;
  }

  @Override
  public final int getViewType(FeedItem feedItem, int len, CompositeAdapter.ItemState state) {
    if (feedItem instanceof LocationMatch.PrimaryLocationMatch) {
      return R.layout.vpn_location_country_match;
    } else if (feedItem instanceof LocationMatch.CombinedLocationMatch) {
      return R.layout.vpn_location_city_match;
    }
    // Items of neither match type get 0, which createViewHolder has no holder for.
    return 0;
  }

  public static final class CountryMatchViewHolder extends LocationItemHolder {
    public VpnLocation location;
    public LocationItemModel row;

    public CountryMatchViewHolder(View view, LocationSelector selector) {
      super(LocationItemBinding.bind(view), selector);
    }

    @Override
    public final void bind(FeedItem item, boolean refresh) {
      // Unlike the list holders, these rebuild the row even on a refresh bind.
      final LocationMatch.PrimaryLocationMatch match = (LocationMatch.PrimaryLocationMatch) item;
      location = match.location;
      // Only the primary range is bolded; subtitle, icon, action and listener stay empty.
      final CharSequence title = highlightMatch(location.name, match.primaryMatch);
      row = new LocationItemModel(title, null, 0, 0, null);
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

  public static final class CityMatchViewHolder extends LocationItemHolder {
    public VpnLocation location;
    public LocationItemModel row;

    public CityMatchViewHolder(View view, LocationSelector selector) {
      super(LocationItemBinding.bind(view), selector);
    }

    @Override
    public final void bind(FeedItem item, boolean refresh) {
      final LocationMatch.CombinedLocationMatch match = (LocationMatch.CombinedLocationMatch) item;
      final VpnLocation city = match.location;
      final VpnLocation parent = city.parent;
      location = city;

      final MatchRange secondary = match.secondaryMatch;
      final String cityName = city.name;

      LocationItemModelBuilder builder;
      // Without a parent the city name is the title, bolded with the secondary range; with a
      // parent the title is the parent name bolded with the primary range and the city, bolded
      // with the secondary range, moves to the subtitle.
      if (parent == null) {
        builder = new LocationItemModelBuilder(highlightMatch(cityName, secondary));
      } else {
        builder = new LocationItemModelBuilder(highlightMatch(parent.name, match.primaryMatch));
        builder.subtitle = highlightMatch(cityName, secondary);
      }
      row = new LocationItemModel(builder.title, builder.subtitle, builder.iconRes,
          builder.actionRes, builder.clickListener);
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

  /**
   * Returns text unchanged when indexes is null; otherwise a SpannableStringBuilder copy with a
   * bold span from indexes.start() up to, not including, indexes.range.second. Example: "Germany"
   * with 0 and 3 bolds "Ger". The end must not pass text.length() and the start must not pass the
   * end, or setSpan throws IndexOutOfBoundsException.
   */
  public static CharSequence highlightMatch(String text, MatchRange indexes) {
    CharSequence result = text;
    if (indexes != null) {
      SpannableStringBuilder builder = new SpannableStringBuilder(text);
      builder.setSpan(
          new StyleSpan(Typeface.BOLD),
          indexes.start(),
          indexes.range.second.intValue(),
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      result = builder;
    }
    return result;
  }
}
