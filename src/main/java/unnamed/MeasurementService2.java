package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/** The ads measurement manager of the remote service: it logs an event for a context. */
public interface MeasurementService2 extends IInterface {
    void logEvent(ByteArrayBinder wrapper, MeasurementParams params) throws RemoteException;
}
