/*
 * Filters the city adapter's list by a typed query and pushes the result back as a RecyclerView
 * diff. android.widget.Filter runs performFiltering on a worker thread and publishResults on the
 * UI thread, so the list swap and the diff dispatch happen where the adapter may be touched.
 */
package com.opera.android.settings;

import android.widget.Filter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Locale;

import unnamed.CityDiffCallback;
import unnamed.CityEntry;
import unnamed.Lists;
import unnamed.SettingsFilter;
import unnamed.ViewFinder;

public final class CityFilter extends Filter {

    @NonNull
    public final CityListAdapter adapter;

    public CityFilter(@NonNull CityListAdapter cityListAdapter) {
        this.adapter = cityListAdapter;
    }

    @Override
    public final Filter.FilterResults performFiltering(CharSequence charSequence) {
        List newArrayListFrom;
        String query = charSequence != null ? charSequence.toString().toLowerCase(Locale.US) : "";
        // A null or empty query returns the allCities list object itself rather than a copy.
        if (query.isEmpty()) {
            newArrayListFrom = this.adapter.allCities;
        } else {
            newArrayListFrom = Lists.newArrayListFrom(ViewFinder.filter(this.adapter.allCities, new SettingsFilter(query)));
        }
        Filter.FilterResults filterResults = new Filter.FilterResults();
        filterResults.values = newArrayListFrom;
        filterResults.count = newArrayListFrom.size();
        return filterResults;
    }

    @Override
    public final void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        CityListAdapter cityListAdapter = this.adapter;
        List<CityEntry> list = cityListAdapter.visibleCities;
        cityListAdapter.visibleCities = (List) filterResults.values;
        // The old list is kept so DiffUtil can compare it with the new one. Because detectMoves is
        // false, reordered cities are reported as removals and insertions.
        DiffUtil.calculateDiff(new CityDiffCallback(list, cityListAdapter.visibleCities), false).dispatchUpdatesTo(new AdapterListUpdateCallback(cityListAdapter));
    }
}
