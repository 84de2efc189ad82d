package unnamed;

import com.google.android.gms._ads.identifier.AdvertisingIdClient;

/**
 * Hears the device's advertising id once it is known (AdvertisingIdConnection reports the OAID, or
 * an empty limited id when the service does not answer in time).
 */
public interface AdvertisingIdListener {
    void onAdInfo(AdvertisingIdClient.Info info);
}
