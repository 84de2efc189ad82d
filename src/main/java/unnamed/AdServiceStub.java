/*
 * Builder that records only the ad listener; every other configuration call accepts its arguments
 * and ignores them, and build hands this builder to a new StubAdService.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms._ads.internal.client.zzq;
import com.google.android.gms.internal._ads.zzblo;

public final class AdServiceStub extends AdServiceBuilderBase {
    /**
     * Last listener given to setListener; null until setListener is first called.
     */
    public RemoteCallback2 listener;

    @Override
    public final void addCustomListener(String templateId, CustomListener customListener, CustomClickListenerStub clickListener) throws RemoteException {
    }

    @Override
    public final void setNativeAdListener(UnifiedNativeAdLoadedStub adLoadedListener) throws RemoteException {
    }

    @Override
    public final AdServiceInterface build() throws RemoteException {
        return new StubAdService(this);
    }

    @Override
    public final void addViewListener(ViewLoadedListener viewListener, zzq adSize) throws RemoteException {
    }

    @Override
    public final void setListener(AdListenerStub adListener) throws RemoteException {
        // Each call replaces the previously stored listener, which is kept under the wider
        // RemoteCallback2 type.
        listener = adListener;
    }

    @Override
    public final void setOptions(zzblo options) throws RemoteException {
    }
}
