package unnamed;

import android.os.RemoteException;

/** A listener across a process boundary that is told a client's status (TaskRunnable6). */
public interface RemoteListener {
    void onStatus(int status) throws RemoteException;
}
