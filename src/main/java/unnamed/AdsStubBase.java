package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

import com.google.android.gms._ads.internal.client.zzl;
import com.google.android.gms._ads.internal.client.zzq;

/**
 * An ad manager of the ads service: the calls a banner or search ad manager answers
 * (LightweightMobileAdsStub is the one used when the full service is missing).
 */
public abstract class AdsStubBase {
    public abstract void loadAd(zzl request, TaggedValue value);

    public abstract void setAppInfo(ByteArrayBinder appInfo);

    public abstract void setCallback(AdListenerStub callback);

    /** Loads an ad for request; answers whether the load started. */
    public abstract boolean handleMissingService(zzl request);

    public abstract void setAdSize(zzq adSize);

    public abstract zzq getAdSize();

    public abstract void setUserId(UserIdProvider userIdProvider);

    public abstract void setAdListener(AdListenerStub adListener);

    public abstract void stop();

    public abstract void setImmersiveMode(boolean enabled);

    public abstract IRemoteHandle getRemoteHandle();

    public abstract void setVideoOptions(VideoOptionsParcel videoOptions);

    public abstract void setConfig(ConfigWrapper config);

    public abstract void start();

    public abstract RemoteCallback2 getCallback();

    public abstract RemoteCallbackInterface getAdInfo();

    public abstract IObjectWrapper getBinder();

    public abstract void pause();

    public abstract void resume();
}
