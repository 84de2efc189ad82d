package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzcl;

/**
 * The measurement service loaded from its dynamite module (Analytics2.remoteConfig): told of the
 * app's start and of each activity's lifecycle, and asked to clear conditional user properties.
 * Activities and the context travel wrapped in a local binder.
 */
public interface IMeasurementProxy extends IInterface {
    void initialize(ByteArrayBinder<?> context, zzcl params, long timestamp) throws RemoteException;

    void onActivityCreated(ByteArrayBinder<?> activity, Bundle savedState, long elapsedTime) throws RemoteException;

    void onActivityStarted(ByteArrayBinder<?> activity, long elapsedTime) throws RemoteException;

    void onActivityResumed(ByteArrayBinder<?> activity, long elapsedTime) throws RemoteException;

    void onActivityPaused(ByteArrayBinder<?> activity, long elapsedTime) throws RemoteException;

    void onActivityStopped(ByteArrayBinder<?> activity, long elapsedTime) throws RemoteException;

    void onActivityDestroyed(ByteArrayBinder<?> activity, long elapsedTime) throws RemoteException;

    void clearConditionalUserProperty(String name, String origin, Bundle params) throws RemoteException;
}
