package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zzaa;

public abstract class FusedLocationProviderCallbackStub extends CallbackBinderStub implements xgb {

  public FusedLocationProviderCallbackStub() {
    // This descriptor must match the interface token the remote side writes into each transaction.
    super("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
  }

  @Override
  public final boolean handleCall(int code, Parcel data) throws RemoteException {
    // Code 1 unparcels a zzaa with its CREATOR and passes it to F4, and code 2 calls u(). Any
    // other code returns false, meaning the transaction was not handled.
    switch (code) {
      case 1:
        F4(NullableParcelReader.readParcelable(data, zzaa.CREATOR));
        break;
      case 2:
        u();
        break;
      default:
        return false;
    }
    return true;
  }
}
