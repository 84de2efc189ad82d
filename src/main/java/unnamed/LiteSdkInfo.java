package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms._ads.internal.client.zzeh;

/** The ads SDK's lite SDK info, as it crosses a binder: its version and its adapter creator. */
public interface LiteSdkInfo extends IInterface {
    zzeh getLiteSdkVersion() throws RemoteException;

    AdapterCreator getAdapterCreator() throws RemoteException;
}
