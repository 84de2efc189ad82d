/*
 * Client-side binder proxy for the in-app review service. launchReviewFlow writes the package
 * name, the extras bundle and the callback binder, then sends transaction code 2.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class InAppReviewServiceProxy extends BaseProxy implements InAppReviewService {
  public InAppReviewServiceProxy(IBinder binder) {
    super(binder, "com.google.android.play.core.inappreview.protocol.IInAppReviewService");
  }

  @Override
  public final void launchReviewFlow(String packageName, Bundle extras, IBinder callback) throws RemoteException {
    Parcel data = this.obtainData();
    data.writeString(packageName);
    int marker = ParcelHelper.marker;
    // Follows the AIDL convention: the 1 marks the bundle as present, and its contents follow.
    data.writeInt(1);
    extras.writeToParcel(data, 0);
    data.writeStrongBinder(callback);
    this.transact(2, data);
  }
}
