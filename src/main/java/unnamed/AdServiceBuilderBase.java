package unnamed;

import android.os.RemoteException;

import com.google.android.gms._ads.internal.client.zzq;
import com.google.android.gms.internal._ads.zzblo;

/**
 * Builds an ad loader of the ads service: its listeners and options, then build() gives the loader.
 */
public abstract class AdServiceBuilderBase implements AdLoaderBuilderService {
    public abstract void addCustomListener(String templateId, CustomListener customListener, CustomClickListenerStub clickListener) throws RemoteException;

    public abstract void setNativeAdListener(UnifiedNativeAdLoadedStub adLoadedListener) throws RemoteException;

    public abstract AdServiceInterface build() throws RemoteException;

    public abstract void addViewListener(ViewLoadedListener viewListener, zzq adSize) throws RemoteException;

    public abstract void setListener(AdListenerStub adListener) throws RemoteException;

    public abstract void setOptions(zzblo options) throws RemoteException;

    /** AdLoaderBuilderService's name for build(). */
    @Override
    public final AdServiceInterface buildAdLoader() throws RemoteException {
        return build();
    }

    /** AdLoaderBuilderService's name for setOptions(options). */
    @Override
    public final void setNativeAdOptions(zzblo options) throws RemoteException {
        setOptions(options);
    }

    /** AdLoaderBuilderService's name for setNativeAdListener(listener). */
    @Override
    public final void setOnAdLoadedListener(UnifiedNativeAdLoadedStub listener) throws RemoteException {
        setNativeAdListener(listener);
    }

    /** AdLoaderBuilderService's name for setListener(listener). */
    @Override
    public final void setAdListener(AdListenerStub listener) throws RemoteException {
        setListener(listener);
    }
}
