package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/** The Play Store's install referrer service across the binder. */
public interface InstallReferrerService extends IInterface {
    Bundle getInstallReferrer(Bundle extras) throws RemoteException;
}
