package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/** The app store's update service, as it crosses a binder (AppUpdateServiceProxy calls it). */
public interface AppUpdateService extends IInterface {
    void completeUpdate(String packageName, Bundle extras, CompleteUpdateCallback callback) throws RemoteException;

    void getAppUpdateInfo(String packageName, Bundle extras, AppUpdateInfoCallback callback) throws RemoteException;
}
