package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.os.RemoteException;

import com.google.android.gms._ads.internal.client.zzl;
import com.google.android.gms._ads.internal.client.zzq;

/**
 * The ad manager of the ads service, reached over a binder: loading and showing an ad, its
 * view, and the listeners of its events. The defaults give the names the app calls the calls by.
 */
public interface AdDelegate {
    IObjectWrapper getBinderHandle() throws RemoteException;

    void sendCode2() throws RemoteException;

    boolean submitRequest(zzl request) throws RemoteException;

    void sendCode5() throws RemoteException;

    void sendCode6() throws RemoteException;

    void setAdEventListener(AdEventListener listener) throws RemoteException;

    void setConfigWrapper(ConfigWrapper listener) throws RemoteException;

    zzq getZzq() throws RemoteException;

    void setZzq(zzq size) throws RemoteException;

    void setAdStatusListener(AdStatusListener listener) throws RemoteException;

    void clearOption() throws RemoteException;

    IRemoteHandle getVideoController() throws RemoteException;

    RemoteCallbackInterface getAppEventListener() throws RemoteException;

    RemoteCallback2 getAdListener() throws RemoteException;

    void setOption(boolean enabled) throws RemoteException;

    void setAdLoadCallback(AdLoadCallback callback) throws RemoteException;

    void submitWithCallback(zzl request, TaggedValue callback) throws RemoteException;

    void setByteArrayBinder(ByteArrayBinder activity) throws RemoteException;

    void setAdInfoCallback(AdInfoCallback callback) throws RemoteException;

    default IObjectWrapper getView() throws RemoteException {
        return getBinderHandle();
    }

    default void prepare() throws RemoteException {
        sendCode2();
    }

    default boolean loadAd(zzl request) throws RemoteException {
        return submitRequest(request);
    }

    default IRemoteHandle getRemoteHandle() throws RemoteException {
        return getVideoController();
    }

    default void setAppEventListener(ConfigWrapper listener) throws RemoteException {
        setConfigWrapper(listener);
    }

    default void setImmersiveMode(boolean enabled) throws RemoteException {
        setOption(enabled);
    }

    default void showAd(ByteArrayBinder activity) throws RemoteException {
        setByteArrayBinder(activity);
    }

    default void setAdListener(Object listener) throws RemoteException {
        setAdStatusListener((AdStatusListener) listener);
    }

    default void setClickListener(Object listener) throws RemoteException {
        setAdEventListener((AdEventListener) listener);
    }

    default void setContentCallback(Object callback) throws RemoteException {
        setAdLoadCallback((AdLoadCallback) callback);
    }

    default void setEventTracker(Object tracker) throws RemoteException {
        setAdInfoCallback((AdInfoCallback) tracker);
    }

    default void loadAd(zzl request, TaggedValue callback) throws RemoteException {
        submitWithCallback(request, callback);
    }
}
