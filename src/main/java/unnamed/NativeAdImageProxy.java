package unnamed;

import android.os.IBinder;

/** Binder proxy for a native ad image held by the ads service. */
public final class NativeAdImageProxy extends RemoteServiceProxy implements NativeAdImage {
    public NativeAdImageProxy(IBinder binder) {
        super(binder, DESCRIPTOR);
    }
}
