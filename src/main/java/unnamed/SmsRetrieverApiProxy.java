/*
 * IInterface wrapper that holds a binder together with the remote service's interface descriptor
 * string and returns the binder from asBinder.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class SmsRetrieverApiProxy implements IInterface {

  public final IBinder binder;

  public final String descriptor;

  public SmsRetrieverApiProxy(IBinder binder) {
    this.binder = binder;
    this.descriptor = "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService";
  }

  @Override
  public IBinder asBinder() {
    return binder;
  }
}
