package unnamed;

import com.opera.android.settings.vpn.LocationMatch;
import com.opera.android.settings.vpn.LocationSearcher;
import com.opera.api.Callback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Searches the VPN locations by name: each location matches by its own name, and a location
 * under another one also by its parent's ("Country, City"). The matches go to the callback, in
 * the locations' order.
 */
public final class LocationFilter {
    public final Callback<List<LocationMatch>> callback;
    public final List<LocationSearcher> searchers = new ArrayList<>();

    public LocationFilter(Callback<List<LocationMatch>> callback, List<VpnLocation> locations) {
        this.callback = callback;
        for (VpnLocation location : locations) {
            searchers.add(new LocationSearcher.SingleLocationSearcher(location));
            searchers.add(new LocationSearcher.GroupLocationSearcher(location));
        }
    }

    /** Sends the matches of query; an empty query matches nothing. */
    public void filter(String query) {
        if (query == null || query.trim().isEmpty()) {
            callback.onResult2(Collections.emptyList());
            return;
        }
        String trimmed = query.trim();
        List<LocationMatch> matches = new ArrayList<>();
        for (LocationSearcher searcher : searchers) {
            LocationMatch match = searcher.search(trimmed);
            if (match != null) {
                matches.add(match);
            }
        }
        callback.onResult2(matches);
    }
}
