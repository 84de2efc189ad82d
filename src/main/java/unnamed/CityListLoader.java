/*
 * Turns a JSON response into two city lists and hands them to the listener's updateWithLists.
 * ip_cities and top_cities are each parsed into CityEntry objects using the manager's isUsRegion
 * flag, then mapped through CityMapper with tag 1 or 2. A preference change instead clears both
 * lists.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CityListLoader extends BarcodeWriterBase2 {

    public final UsAwareAdLoader manager;
    public final UsAwareAdLoader.Listener listener;

    public CityListLoader(UsAwareAdLoader manager, UsAwareAdLoader.Listener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    /**
     * Any preference change, whatever its key and value, sends null for both lists and false for
     * the flag. The listener must be a LocationLoadCallback, or the cast throws
     * ClassCastException.
     */
    @Override
    public final void onPreferenceChanged(String key, boolean value) {
        ((CityLocationLoader.LocationLoadCallback) this.listener).updateWithLists(
                null, null, false);
    }

    @Override
    public final void fromJson(Article article, JSONObject json) {
        // The flag passed on is true only when the article has a source.
        boolean useHeight = article.source != null;
        // A missing or non-array ip_cities key leaves that list null rather than empty, and
        // top_cities below is handled the same way.
        JSONArray ipArray = json.optJSONArray("ip_cities");
        ArrayList ipCities;
        if (ipArray != null) {
            List<CityEntry> entries = CityEntry.fromJsonArray(ipArray, this.manager.isUsRegion);
            ipCities = Lists.newArrayList(new TransformingIterable(entries, new CityMapper(1)));
        } else {
            ipCities = null;
        }
        JSONArray topArray = json.optJSONArray("top_cities");
        ArrayList cities = null;
        if (topArray != null) {
            List<CityEntry> entries = CityEntry.fromJsonArray(topArray, this.manager.isUsRegion);
            cities = Lists.newArrayList(new TransformingIterable(entries, new CityMapper(2)));
        }
        ((CityLocationLoader.LocationLoadCallback) this.listener).updateWithLists(
                ipCities, cities, useHeight);
    }
}
