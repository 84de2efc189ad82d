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

    /** Hands the receiver the state the service saves for the activity. */
    void onActivitySaveInstanceState(ByteArrayBinder<?> activity, BundleCallback receiver, long elapsedTime) throws RemoteException;

    void clearConditionalUserProperty(String name, String origin, Bundle params) throws RemoteException;

    /** Reports a failure of the app's analytics work (level, message, the error wrapped in a binder). */
    void logHealthData(int level, String message, ByteArrayBinder<?> error) throws RemoteException;

    /** Hands the receiver, under "r", the most user properties the origin may set. */
    void getMaxUserProperties(String origin, BundleCallback receiver) throws RemoteException;

    /** Hands the receiver, under "r", a fresh event id. */
    void generateEventId(BundleCallback receiver) throws RemoteException;

    /** Hands the receiver, under "r", the list of conditional user properties of the name and prefix. */
    void getConditionalUserProperties(String name, String prefix, BundleCallback receiver) throws RemoteException;

    /** Hands the receiver the user properties of the name and prefix (internal ones too when asked), one key each. */
    void getUserProperties(String name, String prefix, boolean includeInternal, BundleCallback receiver) throws RemoteException;
}
