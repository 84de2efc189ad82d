/*
 * Binder stub that answers transaction code 1 by reading a status and an int from the parcel and
 * completing the StoreBytesCallbackImpl's task with them. Any other code returns false.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class StoreBytesCallbackStub extends BinderBase {
  public StoreBytesCallbackStub() {
    super("com.google.android.gms.auth.blockstore.internal.IStoreBytesCallback");
  }

  @Override
  public final boolean onTransact(int code, Parcel data) throws RemoteException {
    if (code == 1) {
      Parcelable.Creator<Status> creator = Status.CREATOR;
      // Makes sure ParcelHelper is initialized.
      int marker = ParcelHelper.INIT_MARKER;
      // A leading int of 0 marks a null Status; otherwise the Status follows. The int code comes
      // after it, and this read order must match how the parcel was written.
      Status status = (Status) (data.readInt() == 0 ? null : (Parcelable) creator.createFromParcel(data));
      int statusCode = data.readInt();
      StoreBytesCallbackImpl callback = (StoreBytesCallbackImpl) this;
      com.google.android.gms.common.api.internal.TaskUtil.setResultOrApiException(status, statusCode, callback.completionSource);
      return true;
    }
    return false;
  }
}
