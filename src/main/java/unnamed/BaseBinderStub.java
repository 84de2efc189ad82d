package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base for binder stubs that also implement the remote interface.
 */
public abstract class BaseBinderStub extends Binder implements RemoteInterface, IInterface {
   public static final int NONE = 0;

   public BaseBinderStub(String descriptor) {
      attachInterface(this, descriptor);
   }

   @Override
   public IBinder asBinder() {
      return this;
   }

   @Override
   public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // Codes above LAST_CALL_TRANSACTION go to Binder; the others must carry this interface's token.
      if (code > LAST_CALL_TRANSACTION) {
         if (super.onTransact(code, data, reply, flags)) {
            return true;
         }
      } else {
         data.enforceInterface(getInterfaceDescriptor());
      }
      return dispatchTransaction(code, data, reply);
   }

   /** Serves one transaction; false when the code is not handled. */
   public boolean dispatchTransaction(int code, Parcel data, Parcel reply) throws RemoteException {
      return false;
   }
}
