// Stand-in for the mobile-ads SDK's native ad (an outside SDK): the loaded ad, whose engine hands
// out the wrapped remote ad. The stand-in SDK loads none.
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public abstract class NativeAdWrapper extends ReplyValue {
    /** The remote side of the ad. */
    public interface Engine {
        IObjectWrapper getWrappedAd() throws RemoteException;
    }

    public Engine engine;
}
