package unnamed;

import android.os.IBinder;

import com.google.android.gms._ads.internal.client.zzl;

/**
 * The ad loader built by AdServiceStub when the full ads service is missing: loads no ad and tells
 * the builder's listener, on the main thread, that the load failed.
 */
public final class StubAdService implements AdServiceInterface {
    public final AdServiceStub builder;

    public StubAdService(AdServiceStub builder) {
        this.builder = builder;
    }

    @Override
    public final void onAdLoaded(zzl request) {
        AdsMainThread.handler.post(() -> {
            RemoteCallback2 listener = builder.listener;
            if (listener != null) {
                try {
                    listener.onAction();
                } catch (android.os.RemoteException e) {
                    AdLogger.warn(e);
                }
            }
        });
    }

    @Override
    public final IBinder asBinder() {
        return null;
    }
}
