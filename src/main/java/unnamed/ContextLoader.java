package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

/**
 * Gives the device's last known location, the newest any enabled provider has, for ordering the
 * VPN servers nearest first. Without the location permission or any fix it gives a Location with
 * no coordinates (0, 0), which the ordering treats as unknown.
 */
public final class ContextLoader implements SingleOnSubscribe<Location> {
    public final Context context;

    public ContextLoader(Context context) {
        this.context = context;
    }

    @Override
    public void subscribe(SingleEmitter<Location> emitter) {
        Location best = null;
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (manager != null) {
                for (String provider : manager.getProviders(true)) {
                    try {
                        Location location = manager.getLastKnownLocation(provider);
                        if (location != null && (best == null || location.getTime() > best.getTime())) {
                            best = location;
                        }
                    } catch (SecurityException ignored) {
                        // The provider needs the permission this app was not given.
                    }
                }
            }
        }
        emitter.onSuccess(best != null ? best : new Location(""));
    }
}
