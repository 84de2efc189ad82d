/*
 * Ads stub in which almost every operation is a no-op or returns null. Only two methods act.
 * setCallback keeps the given callback in listener. handleMissingService logs that the required
 * services are missing or out of date, then posts a TaskRunnable10 built from this stub and 0 onto
 * the ads main-thread handler.
 */
package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

import com.google.android.gms._ads.internal.client.zzl;
import com.google.android.gms._ads.internal.client.zzq;

public final class LightweightMobileAdsStub extends AdsStubBase {
    public RemoteCallback2 listener;

    @Override
    public final void loadAd(zzl request, TaggedValue value) {
    }

    @Override
    public final void setAppInfo(ByteArrayBinder appInfo) {
    }

    @Override
    public final void setCallback(AdListenerStub callback) {
        this.listener = callback;
    }

    @Override
    public final boolean handleMissingService(zzl request) {
        LogHelper.logError("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
        // The posted task runs later on the handler's thread, after this method has already
        // returned false to its caller.
        AdsMainThread.handler.post(new TaskRunnable10(this, 0));
        return false;
    }

    @Override
    public final void setAdSize(zzq adSize) {
    }

    /**
     * getAdSize, getCallback, getAdInfo, getBinder and getRemoteHandle all return null, so callers
     * get no size, callback, info or binder from this stub.
     */
    @Override
    public final zzq getAdSize() {
        return null;
    }

    @Override
    public final void setUserId(UserIdProvider userIdProvider) {
    }

    @Override
    public final void setAdListener(AdListenerStub adListener) {
    }

    @Override
    public final void stop() {
    }

    @Override
    public final void setImmersiveMode(boolean z) {
    }

    @Override
    public final IRemoteHandle getRemoteHandle() {
        return null;
    }

    @Override
    public final void setVideoOptions(VideoOptionsParcel videoOptions) {
    }

    @Override
    public final void setConfig(ConfigWrapper config) {
    }

    @Override
    public final void start() {
    }

    @Override
    public final RemoteCallback2 getCallback() {
        return null;
    }

    @Override
    public final RemoteCallbackInterface getAdInfo() {
        return null;
    }

    @Override
    public final IObjectWrapper getBinder() {
        return null;
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void resume() {
    }
}
