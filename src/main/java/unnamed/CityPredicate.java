package unnamed;

import com.opera.android.vpn.NordVpnManager;
import com.opera.android.vpn.VpnLocationStore;

import bridavex.com.clientapisdk.servers.entities.Connection;
import bridavex.com.clientapisdk.servers.entities.Location;

/** Matches connections whose server stands at one of the city location's places (its latitude and longitude). */
public final class CityPredicate implements com.google.common.base.Predicate {
    public final NordVpnManager.NordLocation target;

    public CityPredicate(NordVpnManager.NordLocation target) {
        this.target = target;
    }

    @Override
    public final boolean apply(Object input) {
        Location location = ((Connection) input).getLocation();
        if (location == null || location.getLatitude() == null || location.getLongitude() == null
                || target.locations == null) {
            return false;
        }
        for (VpnLocationStore.GeoLocation place : target.locations) {
            if (place.latitude == location.getLatitude() && place.longitude == location.getLongitude()) {
                return true;
            }
        }
        return false;
    }
}
