package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;

/** The ads service's IAttributionInfo binder interface: an ad's attribution text and images. */
public interface NativeAdPayload extends IInterface {
    String getAttributionText() throws RemoteException;

    /** The attribution images, as binders of INativeAdImage. */
    ArrayList getAttributionList() throws RemoteException;
}
