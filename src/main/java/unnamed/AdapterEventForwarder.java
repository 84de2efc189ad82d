/*
 * Receives ad lifecycle events from an AbstractAdViewAdapter and passes them on to the callbacks
 * held by its listener, which must be an AdListenerImpl. The close, open, impression and click
 * handlers each check for the main UI thread, log the event and call the matching callback. A
 * RemoteException from a callback is logged and not rethrown. Impressions and clicks can also be
 * dropped, depending on the native ad and the mapper. Load failures go to the wrapper's
 * onAdFailed, and a successful load is not forwarded.
 */
package unnamed;

import android.os.RemoteException;

import com.google._ads.mediation.AbstractAdViewAdapter;

/**
 * Forwards ad events from an adapter to its mediation listener.
 */
public final class AdapterEventForwarder extends BarcodeWriterBase4
        implements AdEvents.Listener, DeprecatedMarkers.SecondMarker, DeprecatedMarkers.FirstMarker {
    public final AbstractAdViewAdapter adapter;
    public final MediationListener listener;

    public AdapterEventForwarder(AbstractAdViewAdapter adapter, MediationListener listener) {
        super(2, 0);
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public final void onAdClosed() {
        // The cast fails with ClassCastException if the listener is any other MediationListener.
        AdListenerImpl wrapper = (AdListenerImpl) this.listener;
        ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
        AdLog.debug("Adapter called onAdClosed.");
        try {
            wrapper.callbacks.onAdClosed();
        } catch (RemoteException e) {
            // A failing remote callback is only logged, so the adapter never sees the exception.
            AdLog.warn(e);
        }
    }

    @Override
    public final void onAdFailedToLoad(AdFailure error) {
        ((AdListenerImpl) this.listener).onAdFailed(error);
    }

    @Override
    public final void onAdImpression() {
        AdListenerImpl wrapper = (AdListenerImpl) this.listener;
        ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
        AdMapper mapper = wrapper.mapper;
        // Without a native ad, the impression is only forwarded when the mapper records impressions itself.
        if (wrapper.nativeAd == null) {
            // With neither a native ad nor a mapper, there is nothing to decide on, so the event
            // is logged as a warning and dropped.
            if (mapper == null) {
                AdLog.warn(null);
                return;
            }
            if (!mapper.overrideImpressionRecording) {
                AdLog.debug("Could not call onAdImpression since setOverrideImpressionRecording is not set to true");
                return;
            }
        }
        AdLog.debug("Adapter called onAdImpression.");
        try {
            wrapper.callbacks.onAdImpression();
        } catch (RemoteException e) {
            AdLog.warn(e);
        }
    }

    /**
     * The loaded event is not forwarded at all.
     */
    @Override
    public final void onAdLoaded() {}

    @Override
    public final void onAdOpened() {
        AdListenerImpl wrapper = (AdListenerImpl) this.listener;
        ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
        AdLog.debug("Adapter called onAdOpened.");
        try {
            wrapper.callbacks.onAdOpened();
        } catch (RemoteException e) {
            AdLog.warn(e);
        }
    }

    @Override
    public final void onAdClicked() {
        AdListenerImpl wrapper = (AdListenerImpl) this.listener;
        ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
        AdMapper mapper = wrapper.mapper;
        // Without a native ad, the click is only forwarded when the mapper handles clicks itself.
        if (wrapper.nativeAd == null) {
            if (mapper == null) {
                AdLog.warn(null);
                return;
            }
            if (!mapper.overrideClickHandling) {
                AdLog.debug("Could not call onAdClicked since setOverrideClickHandling is not set to true");
                return;
            }
        }
        AdLog.debug("Adapter called onAdClicked.");
        try {
            wrapper.callbacks.onAdClicked();
        } catch (RemoteException e) {
            AdLog.warn(e);
        }
    }
}
