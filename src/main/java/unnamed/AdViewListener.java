/*
 * Relays ad lifecycle events from an adapter to the callbacks held by an AdListenerImpl. Each
 * event method does the same four steps: cast the stored listener to AdListenerImpl, require the
 * main thread, log a verbose line, and call one method on impl.callbacks. A RemoteException from
 * that call is logged, so it never reaches the caller. onPause reports the ad as closed, onStop as
 * loaded and onCreate as opened, while setListener passes its argument straight to the impl.
 */
package unnamed;

import android.os.RemoteException;

import com.google._ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.common.internal.Preconditions;

public final class AdViewListener extends AdCallbackAdapter implements AdEventListener2, AdClickListener {
    public final AdListenerBase listener;

    public AdViewListener(AbstractAdViewAdapter adapter, AdListenerBase listener) {
        super(2, 0);
        this.listener = listener;
    }

    @Override
    public final void onPause() {
        // The cast throws ClassCastException if the listener passed to the constructor is any
        // other AdListenerBase type.
        AdListenerImpl impl = (AdListenerImpl) this.listener;
        // Throws NullPointerException when the listener is null, before the thread check or any
        // logging runs.
        impl.getClass();
        // Preconditions.checkMainThread fails with the given message when called off the main
        // thread, so adapters must deliver these events on the UI thread.
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        LogHelper.logVerbose("Adapter called onAdClosed.");

        // The callbacks can throw RemoteException. Catching it here keeps a failed delivery from
        // breaking the adapter's own event flow.
        try {
            impl.callbacks.onAdClosed();
        } catch (RemoteException e) {
            LogHelper.logException(e);
        }

    }

    @Override
    public final void setListener(AdFailure stateListener) {
        AdListenerImpl impl = (AdListenerImpl) this.listener;
        // No thread check or logging here, unlike the event methods.
        impl.setListener(stateListener);
    }

    @Override
    public final void onStop() {
        AdListenerImpl impl = (AdListenerImpl) this.listener;
        impl.getClass();
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        LogHelper.logVerbose("Adapter called onAdLoaded.");

        try {
            impl.callbacks.onAdLoaded();
        } catch (RemoteException e) {
            LogHelper.logException(e);
        }

    }

    @Override
    public final void onCreate() {
        AdListenerImpl impl = (AdListenerImpl) this.listener;
        impl.getClass();
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        LogHelper.logVerbose("Adapter called onAdOpened.");

        try {
            impl.callbacks.onAdOpened();
        } catch (RemoteException e) {
            LogHelper.logException(e);
        }

    }

    @Override
    public final void onAdClicked() {
        AdListenerImpl impl = (AdListenerImpl) this.listener;
        impl.getClass();
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        LogHelper.logVerbose("Adapter called onAdClicked.");

        try {
            impl.callbacks.onAdClicked();
        } catch (RemoteException e) {
            LogHelper.logException(e);
        }

    }

    @Override
    public final void onAppEvent(String name, String info) {
        AdListenerImpl impl = (AdListenerImpl) this.listener;
        impl.getClass();
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        LogHelper.logVerbose("Adapter called onAppEvent.");

        try {
            // The event name and info strings are forwarded unchanged, including null.
            impl.callbacks.onAppEvent(name, info);
        } catch (RemoteException e) {
            LogHelper.logException(e);
        }

    }
}
