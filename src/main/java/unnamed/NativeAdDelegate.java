package unnamed;

import android.os.RemoteException;

/**
 * The remote side of a loaded native ad of the mobile-ads SDK (ads stand-in): its texts, and
 * destroy() to free it. It is also the engine that hands out the wrapped ad (NativeAdWrapper).
 */
public interface NativeAdDelegate extends NativeAdWrapper.Engine {
    String getHeadline() throws RemoteException;

    String getSecondaryText() throws RemoteException;

    String getBody() throws RemoteException;

    String getCallToAction() throws RemoteException;

    String getStore() throws RemoteException;

    void destroy() throws RemoteException;
}
