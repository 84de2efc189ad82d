package unnamed;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * STAND-IN for the mobile ads SDK's settings service interface (an outside SDK): the
 * service MobileAdsManager starts the ads client with.
 */
public interface AdsSettingsService {
    void initialize() throws RemoteException;

    void attach(IObjectWrapper wrapper) throws RemoteException;

    /** Applies the app's ad volume setting. */
    void applyAppVolume() throws RemoteException;
}
