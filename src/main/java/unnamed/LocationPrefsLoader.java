package unnamed;

import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the location LocationCache stored ("sysutil.location": la, lo, ts) back into the cache
 * when its preferences are opened, unless a fresher location was already set.
 */
public final class LocationPrefsLoader implements PrefsMigration {
    public final LocationCache cache;

    public LocationPrefsLoader(LocationCache cache) {
        this.cache = cache;
    }

    @Override
    public final void migrate(SharedPreferences prefs) {
        String json = prefs.getString("sysutil.location", null);
        if (json == null) {
            return;
        }
        GeoLocation stored;
        try {
            JSONObject object = new JSONObject(json);
            stored = new GeoLocation(object.getDouble("la"), object.getDouble("lo"), object.optLong("ts", 0));
        } catch (JSONException e) {
            // An unreadable entry counts as no stored location.
            return;
        }
        synchronized (cache.lock) {
            if (cache.cachedLocation == GeoLocation.NONE) {
                cache.cachedLocation = stored;
            }
        }
    }
}
