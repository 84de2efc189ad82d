// Stand-in for the mobile-ads SDK's native ad view delegate (an outside SDK): the remote side a
// native ad view hands its ad to. The stand-in view has none.
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface NativeAdViewDelegate {
    void setNativeAd(IObjectWrapper nativeAd) throws RemoteException;
}
