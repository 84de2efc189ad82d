package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zzaa;

public abstract class FusedLocationProviderCallbackStub extends CallbackBinderStub implements FusedLocationProviderCallback {

  public FusedLocationProviderCallbackStub() {
    // This descriptor must match the interface token the remote side writes into each transaction.
    super("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
  }

  @Override
  public final boolean handleCall(int code, Parcel data) throws RemoteException {
    // Code 1 unparcels a zzaa with its CREATOR and passes it to onResult, and code 2 calls onDone(). Any
    // other code returns false, meaning the transaction was not handled.
    switch (code) {
      case 1:
        onResult(NullableParcelReader.readParcelable(data, zzaa.CREATOR));
        break;
      case 2:
        onDone();
        break;
      default:
        return false;
    }
    return true;
  }
}
