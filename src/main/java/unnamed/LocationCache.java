/*
 * Keeps the device's last network location in memory and, as JSON, in a preferences store named
 * sys_geo. The store is opened with a loader that receives this instance. getLocation replaces and
 * saves the cached value under lock whenever the system returns a fix. Reads of the volatile field
 * may happen outside the lock.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;

import com.opera.android.OperaApplication;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple location manager. Remembers the last location retrieved from LocationManager and returns
 * it back whenever it can't retrieve a fresh location.
 */
public final class LocationCache {
    public final Context context;
    public final SharedPreferencesSupplier prefsProvider;
    public final Object lock = new Object();
    /**
     * Starts as NONE, which getLocation returns when no fix has ever been obtained.
     */
    public volatile GeoLocation cachedLocation = GeoLocation.NONE;

    @SuppressLint("MissingPermission")
    public LocationCache(OperaApplication context, Dispatcher2 prefsStore) {
        this.context = context;

        prefsProvider =
                PrefsUtil.open(
                        context,
                        prefsStore,
                        "sys_geo",
                        new LocationPrefsLoader(this));
    }

    /**
     * Returns the last known network location of the device and stores it. On Android 12 and
     * newer a stored location younger than 24 hours is returned instead of asking the system.
     * Falls back to the stored location when no fresh one is available.
     */
    public GeoLocation getLocation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            boolean cacheTimedOut = true;
            synchronized (lock) {
                // A timestamp of 0 or less counts as no cache. A fix stored 23 hours ago is
                // reused; one from 25 hours ago triggers a new query.
                if (cachedLocation.timestamp > 0
                        && System.currentTimeMillis() - cachedLocation.timestamp < MAX_AGE_MILLIS) {
                    cacheTimedOut = false;
                }
            }
            if (!cacheTimedOut) {
                return cachedLocation;
            }
        }

        Location location = getLocationInternal(context);
        if (location == null) {
            // With no permission or no last-known fix, the cached value, possibly NONE, is
            // returned and preferences are left alone.
            return cachedLocation;
        }

        GeoLocation newLocation =
                new GeoLocation(
                        location.getLatitude(), location.getLongitude(), System.currentTimeMillis());

        synchronized (lock) {
            cachedLocation = newLocation;
            saveToPrefs(cachedLocation);
        }
        return newLocation;
    }

    @SuppressLint("MissingPermission")
    private static Location getLocationInternal(Context context) {
        // Either fine or coarse permission is enough; with neither, the system is not asked at
        // all.
        if (!Checks.hasPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION)
                && !Checks.hasPermission(
                        context, android.Manifest.permission.ACCESS_COARSE_LOCATION)) return null;

        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
    }

    public final void saveToPrefs(GeoLocation location) {
        SharedPreferences.Editor editor = prefsProvider.get().edit();
        String json;
        // NONE is saved as a null string, which clears the key in shared preferences.
        if (location == GeoLocation.NONE) {
            json = null;
        } else {
            JsonObjectWrapper builder = new JsonObjectWrapper();
            JSONObject object = builder.json;
            try {
                // JSONException is rethrown as IllegalArgumentException, so a value JSON rejects,
                // such as a non-finite double, fails the save and is not skipped.
                object.put("la", location.latitude);
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
            try {
                object.put("lo", location.longitude);
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
            builder.putLong(location.timestamp, "ts");
            json = builder.toString();
        }
        // apply writes in the background, so the la, lo and ts JSON may reach disk after this
        // returns.
        editor.putString("sysutil.location", json).apply();
    }

    /**
     * 24 hours, which is 86,400,000 milliseconds.
     */
    public static final long MAX_AGE_MILLIS = TimeUnit.HOURS.toMillis(24L);
}
