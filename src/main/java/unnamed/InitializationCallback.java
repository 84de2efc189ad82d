package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/** The ads service's callback for the SDK's initialization result, across the binder. */
public interface InitializationCallback extends IInterface {
    void onInitializationResult(List list) throws RemoteException;
}
