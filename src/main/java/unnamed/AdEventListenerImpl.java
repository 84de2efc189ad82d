package unnamed;

import android.os.RemoteException;

/**
 * An ad's event listener backed by the ads service's recorder (reached over a binder): the ADX
 * forwarder hands clicks and impressions to its delegate (AdxAdsProvider.AdEventForwarder). The
 * lifecycle events have nothing to record.
 */
public final class AdEventListenerImpl implements AdEventListener {

    /** Records an ad's clicks and impressions with the ads service. */
    public interface Recorder {
        void recordClick() throws RemoteException;

        void recordImpression() throws RemoteException;
    }

    public final Recorder delegate;

    public AdEventListenerImpl(Recorder delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailed() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdOpened() {
    }
}
