package unnamed;

import android.os.RemoteException;

/** The service of a browser engine child process, across the binder (LayoutNode.service). */
public interface ProcessService {
    void close() throws RemoteException;
}
