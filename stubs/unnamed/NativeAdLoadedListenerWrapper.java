package unnamed;

import android.os.RemoteException;

/**
 * STAND-IN for the mobile ads SDK's listener of loaded native ads (an outside SDK): the ad
 * loader's builder hands it each native ad the service loads, and it passes the ad on to the
 * app's handler. The stand-in service loads none; the ad's delegate tells no icon, images or
 * rating here.
 */
public final class NativeAdLoadedListenerWrapper extends UnifiedNativeAdLoadedStub {
    public final NativeAdLoadedHandler handler;

    public NativeAdLoadedListenerWrapper(NativeAdLoadedHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void deliver(Broadcast ad) throws RemoteException {
        handler.onNativeAdLoaded(new RemoteNativeAd((NativeAdDelegate) ad, null, new java.util.ArrayList<ReplyValue.UriHolder>(), null));
    }
}
