/*
 * Recycler adapter that holds the VPN location list and switches between a browse view and search
 * results. The constructor wraps the free, all and recent locations into feed items once.
 * setSearching rebuilds the visible items either from those lists or from the latest search
 * results, then refreshes the whole list. In the all and recent lists, a location whose key is in
 * KeyHolder.hkKey becomes a SpecialLocationItem.
 */
package com.opera.android.settings.vpn;

import com.browser.operb.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.FeedItem;
import unnamed.FreeLocationItem;
import unnamed.FeedRecyclerView;
import unnamed.KeyHolder;
import unnamed.OrientationMonitor;
import unnamed.VpnLocation;

public final class LocationListAdapter extends FeedRecyclerView {
    public final ArrayList<FeedItem> allLocations;
    public final ArrayList<FeedItem> freeLocations;
    public List<LocationItem> recentLocations;
    public List<LocationMatch> searchResults;
    public VpnLocation selectedLocation;
    public boolean showRecent;
    public boolean searching;

    public LocationListAdapter(OrientationMonitor orientationMonitor,
                               List<VpnLocation> free, List<VpnLocation> all,
                               List<VpnLocation> recent,
                               VpnLocation initiallySelectedLocation,
                               boolean showRecent) {
        super(orientationMonitor);

        ArrayList<FeedItem> frees = new ArrayList<>(free.size());
        for (VpnLocation location : free) {
            frees.add(new FreeLocationItem(location));
        }

        this.freeLocations = frees;

        ArrayList<FeedItem> locations = new ArrayList<>(all.size());
        for (VpnLocation location : all) {
            if (KeyHolder.hkKey.contains(location.key)) {
                locations.add(new LocationItem.SpecialLocationItem(location));
            } else {
                locations.add(LocationItem.create(location));
            }
        }
        this.allLocations = locations;

        this.recentLocations = buildRecentLocations(initiallySelectedLocation, recent);
        this.selectedLocation = initiallySelectedLocation;
        this.showRecent = showRecent;
        this.searchResults = new ArrayList<>();
    }

    /**
     * Returns no recent rows when the only recent location is the selected one. Otherwise free
     * locations are skipped unless they are selected, and the selected location becomes a
     * SelectedLocationItem unless its key is special. Example: recent [A free, B, S selected]
     * gives [item for B, SelectedLocationItem for S].
     */
    @SuppressWarnings("unchecked")
    public static List buildRecentLocations(VpnLocation selectedLocation, List<VpnLocation> recent) {
        if (recent.size() == 1 && recent.get(0).equals(selectedLocation)) {
            return Collections.emptyList();
        }

        ArrayList<FeedItem> recentLocations = new ArrayList<>();
        for (VpnLocation location : recent) {
            if (location.free && !location.equals(selectedLocation)) {
                continue;
            }
            if (KeyHolder.hkKey.contains(location.key)) {
                recentLocations.add(new LocationItem.SpecialLocationItem(location));
            } else if (location.equals(selectedLocation)) {
                recentLocations.add(new LocationItem.SelectedLocationItem(location));
            } else {
                recentLocations.add(LocationItem.create(location));
            }
        }
        return recentLocations;
    }

    /** New search results; shown at once while searching. */
    public void showSearchResults(List<LocationMatch> results) {
        // Re-applies the current mode, so new results replace the list only while searching;
        // otherwise they are kept for the next setSearching(true).
        searchResults = results;
        setSearching(searching);
    }

    public void setSearching(boolean searching) {
        this.searching = searching;
        if (searching) {
            // Search mode shows only the results, with no headings.
            items.clear();
            items.addAll(searchResults);
        } else {
            items.clear();

            // Free locations lead the list only when the recent section is turned off.
            boolean showAll = !showRecent;
            if (showAll) {
                items.addAll(freeLocations);
            }

            if (!recentLocations.isEmpty() && showRecent) {
                items.add(new LabelDelegate.LabelItem(R.string.vpn_recently_used_locations));
                items.addAll(recentLocations);
            }

            // The all section is its heading, then the selected location, then every location.
            // Example: with showRecent on, two recent rows and five locations, the list is recent
            // heading, 2 rows, all heading, selected row, 5 rows, for 10 items.
            if (!allLocations.isEmpty()) {
                items.add(new LabelDelegate.LabelItem(R.string.vpn_all_locations));
                items.add(new LocationItem.SelectedLocationItem(selectedLocation));
                items.addAll(allLocations);
            }
        }
        // Every rebuild redraws the whole list rather than updating individual rows.
        notifyDataSetChanged();
    }
}
