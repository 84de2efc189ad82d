/*
 * Proxies a binder to the common service by passing its interface descriptor to
 * RemoteServiceProxy.
 */
package unnamed;

import android.os.IBinder;

public final class CommonServiceProxy extends RemoteServiceProxy {
    public CommonServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.service.ICommonService");
    }
}
