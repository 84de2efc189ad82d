/*
 * Remote object creator for the native ad view delegate creator, naming its implementation class,
 * that turns the binder it receives into a creator interface.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class NativeAdViewDelegateCreator extends RemoteObjectCreator {

    public NativeAdViewDelegateCreator() {
        super("com.google.android.gms.ads.NativeAdViewDelegateCreatorImpl");
    }

    @Override
    public final Object createFromBinder(IBinder iBinder) {
        NativeAdViewDelegateCreatorApi creator;
        if (iBinder == null) {
            creator = null;
        } else {
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegateCreator");
            // A binder from the same process yields its local interface directly; any other binder
            // is wrapped in a proxy, and a null binder yields null.
            if (queryLocalInterface instanceof NativeAdViewDelegateCreatorApi) {
                creator = (NativeAdViewDelegateCreatorApi) queryLocalInterface;
            } else {
                creator = new NativeAdViewDelegateCreatorProxy(iBinder);
            }
        }
        return creator;
    }
}
