package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

/** The child process's service: it takes the shared zygote bundle (ZygoteStateUpdater). */
public interface ChildServiceBinder {
    void sendZygoteBundle(Bundle bundle) throws RemoteException;
}
