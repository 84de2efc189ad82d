package unnamed;

import com.opera.android.vpn.VpnLocationStore;

import java.util.Locale;

/**
 * Accepts a location that is the same place as the given one at the precision locations are
 * stored in (six decimals of a degree, as the VPN keeps them), so a location read back from
 * storage matches the one it was made from.
 */
public final class LocationPredicate implements Predicate2 {
    public final VpnLocationStore.GeoLocation location;
    public final int kind;

    public LocationPredicate(VpnLocationStore.GeoLocation location, int kind) {
        this.location = location;
        this.kind = kind;
    }

    private static String key(VpnLocationStore.GeoLocation location) {
        return String.format(Locale.ROOT, "%.6f,%.6f", location.latitude, location.longitude);
    }

    @Override
    public boolean apply(Object value) {
        return value instanceof VpnLocationStore.GeoLocation
                && key((VpnLocationStore.GeoLocation) value).equals(key(location));
    }
}
