/*
 * Declares the calls a client makes on a measurement service through an Android binder interface.
 * Each abstract method throws RemoteException when the remote call fails. The two default methods
 * only rename existing calls and pass their arguments on unchanged, so an implementation supplies
 * the abstract methods alone.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms._measurement.internal.zzac;
import com.google.android.gms._measurement.internal.zzaw;
import com.google.android.gms._measurement.internal.zzlc;
import com.google.android.gms._measurement.internal.zzq;

import java.util.List;

public interface MeasurementServiceInterface extends IInterface {
    void clearUserData(zzq app) throws RemoteException;

    void setDefaultEventParams(Bundle params, zzq app) throws RemoteException;

    /**
     * The List results here and below declare no element type, so callers must cast elements to
     * whatever the implementation returns.
     */
    List getUserProperties(String first, String second, String third, boolean flag) throws RemoteException;

    void registerApp(zzq app) throws RemoteException;

    byte[] packageEventBytes(zzaw event, String appId) throws RemoteException;

    List queryUserProperties(String first, String second, boolean flag, zzq app) throws RemoteException;

    String getAppInstanceId(zzq app) throws RemoteException;

    List queryConditionalUserProperties(String first, String second, String third) throws RemoteException;

    void resetMeasurementState(zzq app) throws RemoteException;

    void logEvent(zzaw event, zzq app) throws RemoteException;

    void uploadPendingData(zzq app) throws RemoteException;

    /**
     * Unlike logEvent, this call takes no app object, only a timestamp and three strings.
     */
    void logEventTimestamp(long timestamp, String first, String second, String third) throws RemoteException;

    void setConditionalUserProperty(zzac conditionalProperty, zzq app) throws RemoteException;

    void setUserProperty(zzlc property, zzq app) throws RemoteException;

    List getConditionalUserProperties(String first, String second, zzq app) throws RemoteException;

    /** The app instance id the service holds for the app; another name for getAppInstanceId. */
    default String fetchAppInstanceId(zzq app) throws RemoteException {
        return getAppInstanceId(app);
    }

    /** The conditional user properties of another app (by app id), by name and origin. */
    default List getConditionalUserPropertiesForApp(String appId, String name, String origin) throws RemoteException {
        return queryConditionalUserProperties(appId, name, origin);
    }
}
