/*
 * Caches Google Play services availability results keyed by an API's minimum APK version.
 * resolveAvailability returns 0 for an API that does not need Play services and reuses a cached
 * result when one exists. Otherwise it returns 0 if any higher version is already cached as 0, and
 * only then asks the checker; either way it stores the answer.
 */
package unnamed;

import android.content.Context;
import android.util.SparseIntArray;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Preconditions;

public final class ApiAvailabilityCache {
    /**
     * Maps each minimum APK version to its availability result; a get that returns -1 means no
     * entry.
     */
    public final SparseIntArray availabilityCache = new SparseIntArray();
    public final GoogleApiAvailabilityLight availabilityChecker;

    public ApiAvailabilityCache(GoogleApiAvailabilityLight availabilityChecker) {
        Preconditions.checkNotNull(availabilityChecker);
        this.availabilityChecker = availabilityChecker;
    }

    public final int resolveAvailability(Context context, Api.Client api) {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(api);
        if (!api.requiresGooglePlayServices()) {
            return 0;
        }
        int minApkVersion = api.getMinApkVersion();
        int cachedAvailability = availabilityCache.get(minApkVersion, -1);
        // Example: with {20: 0} cached, a request for 15 finds 20 > 15 with result 0 and stores 0
        // for 15 without asking the checker; a request for 25 finds no higher key and queries the
        // checker.
        if (cachedAvailability == -1) {
            // Stays 0 when a higher version is already cached as available, otherwise -1.
            int knownAvailable = 0;
            int i = 0;
            while (true) {
                if (i >= availabilityCache.size()) {
                    knownAvailable = -1;
                    break;
                }
                int keyAt = availabilityCache.keyAt(i);
                if (keyAt > minApkVersion && availabilityCache.get(keyAt) == 0) {
                    break;
                }
                i++;
            }
            cachedAvailability = (knownAvailable == -1) ? this.availabilityChecker.isGooglePlayServicesAvailable(context, minApkVersion) : knownAvailable;
            availabilityCache.put(minApkVersion, cachedAvailability);
        }
        return cachedAvailability;
    }
}
