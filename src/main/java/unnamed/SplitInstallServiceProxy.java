/*
 * Client-side Binder proxy for the split-install service interface named in the constructor. Each
 * method writes its arguments into a fresh request parcel in a fixed order and sends it as a
 * one-way transaction with its own code. Calls therefore return without waiting, and results come
 * back only through the callback binder. The field order and codes must match what the remote
 * service reads.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;

public final class SplitInstallServiceProxy extends BinderProxy implements IRequestService {
  public SplitInstallServiceProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.play.core.splitinstall.protocol.ISplitInstallService");
  }

  @Override
  public final void fetchSuggestions(
      String packageName, ArrayList moduleNames, Bundle params, ListCallback callback)
      throws RemoteException {
    Parcel parcel = createRequestParcel();
    parcel.writeString(packageName);
    parcel.writeTypedList(moduleNames);
    int i = ParcelUtil.VERSION;
    // Writes 1 as a presence marker ahead of the Bundle, as AIDL does for a non-null parcelable. A
    // null params is never marked absent and fails at writeToParcel.
    parcel.writeInt(1);
    params.writeToParcel(parcel, 0);
    // The callback goes over as a binder, so the service can call back into this process.
    parcel.writeStrongBinder(callback);
    // Code 13 selects this call; the six methods use codes 13, 5, 4, 6, 8 and 2, and each must
    // stay paired with its argument layout.
    transactOneWay(13, parcel);
  }

  @Override
  public final void cancelRequest(String packageName, int sessionId, ServiceCallback callback)
      throws RemoteException {
    Parcel parcel = createRequestParcel();
    parcel.writeString(packageName);
    // No Bundle follows, so no presence marker is written before the callback.
    parcel.writeInt(sessionId);
    int i = ParcelUtil.VERSION;
    parcel.writeStrongBinder(callback);
    transactOneWay(5, parcel);
  }

  @Override
  public final void queryItems(
      String packageName, int details, Bundle params, BundleCallback callback)
      throws RemoteException {
    Parcel parcel = createRequestParcel();
    parcel.writeString(packageName);
    parcel.writeInt(details);
    int i = ParcelUtil.VERSION;
    parcel.writeInt(1);
    params.writeToParcel(parcel, 0);
    parcel.writeStrongBinder(callback);
    // Same layout as the list-based calls, except an int replaces the module list.
    transactOneWay(4, parcel);
  }

  @Override
  public final void registerListener(String packageName, StringCallback2 callback)
      throws RemoteException {
    Parcel parcel = createRequestParcel();
    parcel.writeString(packageName);
    int i = ParcelUtil.VERSION;
    parcel.writeStrongBinder(callback);
    transactOneWay(6, parcel);
  }

  @Override
  public final void loadPlaces(
      String packageName, ArrayList moduleNames, Bundle params, ArrayBundleCallback callback)
      throws RemoteException {
    Parcel parcel = createRequestParcel();
    parcel.writeString(packageName);
    parcel.writeTypedList(moduleNames);
    int i = ParcelUtil.VERSION;
    parcel.writeInt(1);
    params.writeToParcel(parcel, 0);
    parcel.writeStrongBinder(callback);
    transactOneWay(8, parcel);
  }

  @Override
  public final void loadFeed(
      String packageName, ArrayList moduleNames, Bundle params, RemoteIntegerCallback callback)
      throws RemoteException {
    Parcel parcel = createRequestParcel();
    parcel.writeString(packageName);
    parcel.writeTypedList(moduleNames);
    int i = ParcelUtil.VERSION;
    parcel.writeInt(1);
    params.writeToParcel(parcel, 0);
    parcel.writeStrongBinder(callback);
    transactOneWay(2, parcel);
  }
}
