/*
 * Relays ad lifecycle events to an optional delegate adapter, reading the delegate under this
 * object's lock for every relay. Before relaying, setListener and onStop first refresh the
 * holder's callback registry with the ad view's current remote handle. When no delegate is set,
 * the event is dropped, but that registry refresh still happens.
 */
package unnamed;

import android.os.RemoteException;

public final class AdListenerWrapper extends AdCallbackAdapter {
    public final AdViewManager holder;
    public AdCallbackAdapter delegate;
    /**
     * Guards delegate. Each relay reads the delegate and calls it while holding this lock, so a
     * change made under the same lock is seen by the next event.
     */
    public final Object lock = new Object();

    public AdListenerWrapper(AdViewManager adViewManager) {
        super(2, 0);
        this.holder = adViewManager;
    }

    @Override
    public final void onPause() {
        synchronized (this.lock) {
            AdCallbackAdapter barcodeWriterBase = this.delegate;
            if (barcodeWriterBase != null) {
                barcodeWriterBase.onPause();
            }
        }
    }

    @Override
    public final void setListener(AdFailure failure) {
        CallbackRegistry responseSlot = this.holder.callbackRegistry;
        AdDelegate adDelegate2 = this.holder.adView;
        // Stays null when the holder has no ad view or the lookup throws, so in those cases the
        // registry is set to null rather than keeping an older handle.
        IRemoteHandle IRemoteHandle = null;
        if (adDelegate2 != null) {
            try {
                IRemoteHandle = adDelegate2.getRemoteHandle();
            } catch (RemoteException e) {
                LogHelper.logException(e);
            }
        }
        // Written under the registry's own lock, which is released before this.lock is taken, so
        // the two locks are never held together here.
        synchronized (responseSlot.lock) {
            responseSlot.value = IRemoteHandle;
        }
        synchronized (this.lock) {
            AdCallbackAdapter barcodeWriterBase = this.delegate;
            if (barcodeWriterBase != null) {
                barcodeWriterBase.setListener(failure);
            }
        }
    }

    @Override
    public final void onStart() {
        synchronized (this.lock) {
            AdCallbackAdapter barcodeWriterBase = this.delegate;
            if (barcodeWriterBase != null) {
                barcodeWriterBase.onStart();
            }
        }
    }

    @Override
    public final void onStop() {
        CallbackRegistry responseSlot = this.holder.callbackRegistry;
        AdDelegate adDelegate2 = this.holder.adView;
        IRemoteHandle IRemoteHandle = null;
        if (adDelegate2 != null) {
            try {
                IRemoteHandle = adDelegate2.getRemoteHandle();
            } catch (RemoteException e) {
                LogHelper.logException(e);
            }
        }
        synchronized (responseSlot.lock) {
            responseSlot.value = IRemoteHandle;
        }
        // Same order as setListener: the registry is updated first, even when no delegate is set.
        synchronized (this.lock) {
            AdCallbackAdapter barcodeWriterBase = this.delegate;
            if (barcodeWriterBase != null) {
                barcodeWriterBase.onStop();
            }
        }
    }

    @Override
    public final void onCreate() {
        synchronized (this.lock) {
            AdCallbackAdapter barcodeWriterBase = this.delegate;
            if (barcodeWriterBase != null) {
                barcodeWriterBase.onCreate();
            }
        }
    }

    @Override
    public final void onAdClicked() {
        synchronized (this.lock) {
            AdCallbackAdapter barcodeWriterBase = this.delegate;
            if (barcodeWriterBase != null) {
                barcodeWriterBase.onAdClicked();
            }
        }
    }
}
