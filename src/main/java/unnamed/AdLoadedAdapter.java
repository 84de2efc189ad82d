/*
 * Bridges a native-ad load from a mediation adapter to the remote ad callback: the binder is
 * wrapped in a proxy and a mapping, the mapping is stored on the listener adapter's callback,
 * video control may be attached, and the load is then signalled over the remote interface.
 */
package unnamed;

import android.os.RemoteException;

import com.google._ads.mediation.admob.AdMobAdapter;

public final class AdLoadedAdapter extends UnifiedNativeAdLoadedStub
{
    public final MediationListeners.NativeListener listener;
    
    public AdLoadedAdapter(final NativeListenerAdapter listenerAdapter) {
        this.listener = listenerAdapter;
    }
    
    @Override
    public final void onUnifiedNativeAdLoaded(final UnifiedNativeAdBinder binder) {
        final UnifiedNativeAdProxy proxy = new UnifiedNativeAdProxy(binder);
        final NativeListenerAdapter listenerAdapter = (NativeListenerAdapter) this.listener;
        final NativeAdMapping mapping = new NativeAdMappingImpl(proxy);
        final RemoteAdListener callback = (RemoteAdListener) listenerAdapter.callback;
        Checks.checkMainThread("#008 Must be called on the main UI thread.");
        AdLogger.debug("Adapter called onAdLoaded.");
        callback.nativeAdMapping = mapping;
        // Only adapters other than AdMobAdapter get a video control, and it is attached to the
        // mapping only when the mapping reports video content.
        if (!(listenerAdapter.adapter instanceof AdMobAdapter)) {
            final VideoControl videoControl = new VideoControl();
            final VideoControlDelegate delegate = new VideoControlDelegate();
            synchronized (videoControl.lock) {
                videoControl.delegate = delegate;
            }
            if (mapping.hasVideoContent) {
                mapping.videoControl = videoControl;
            }
        }
        // A RemoteException is logged and swallowed, so the stored mapping stays in place even if
        // signalling fails.
        try {
            callback.remote.onAdLoaded();
        } catch (final RemoteException e) {
            AdLogger.warn(e);
        }
    }
}
