/*
 * Wraps a binder as a RemoteServiceProxy under the Google Mobile Ads IVideoLifecycleCallbacks
 * interface descriptor.
 */
package unnamed;

import android.os.IBinder;

/**
 * Binder proxy for video lifecycle callbacks.
 */
public final class VideoLifecycleCallbacksProxy extends RemoteServiceProxy implements SignInService {

    public VideoLifecycleCallbacksProxy(IBinder impl) {
        super(impl, "com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
    }
}
