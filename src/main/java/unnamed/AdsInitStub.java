package unnamed;

import android.os.RemoteException;

/**
 * The ads settings manager of the ads service, reached over a binder: initialization, its
 * completion listener, and the events it is told (AdsInitListener is the stand-in used when the
 * full service is missing).
 */
public abstract class AdsInitStub {
    public abstract void setSettingsManager(BatchCallbackStub settingsManager) throws RemoteException;

    public abstract void onAdLoaded(AdLoadedInfo loadedInfo) throws RemoteException;

    public abstract void onAppOpen() throws RemoteException;

    public abstract void initialize() throws RemoteException;

    public abstract void onEvent(ByteArrayBinder adEventParcel) throws RemoteException;
}
