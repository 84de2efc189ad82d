package unnamed;

import android.os.RemoteException;

/**
 * The mediation listener of one adapter: the banner (AdViewListener) and native
 * (AdapterEventForwarder) forwarders cast their listener to it and hand its remote callbacks the
 * events. mapper and nativeAd are set once the native ad is loaded.
 */
public final class AdListenerImpl implements AdListenerBase, MediationListener {
    public final AdapterCallback callbacks;
    public AdMapper mapper;
    public Object nativeAd;

    public AdListenerImpl(AdapterCallback callbacks) {
        this.callbacks = callbacks;
    }

    /** The banner adapter's load failure. */
    public final void setListener(AdFailure failure) {
        onAdFailed(failure);
    }

    /** A load failure: the remote callbacks get its code and message. */
    public final void onAdFailed(AdFailure failure) {
        LogHelper.logVerbose("Adapter called onAdFailedToLoad with error. ErrorCode: " + failure.code
                + ". ErrorMessage: " + failure.message + ". ErrorDomain: " + failure.domain);
        try {
            callbacks.onAdFailedWithError(new AdLoadError.Internal(failure.code, failure.message));
        } catch (RemoteException e) {
            LogHelper.logException(e);
        }
    }
}
