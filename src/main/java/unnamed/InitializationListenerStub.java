package unnamed;

import android.os.RemoteException;

import java.util.List;

/**
 * The ads SDK's listener for the end of adapter initialization: it gets the adapters' statuses
 * (an empty list when initialization could not run).
 */
public abstract class InitializationListenerStub {
    public abstract void onDeliver(List initializationStatusList) throws RemoteException;
}
