package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.measurement.zzcb;
import com.google.android.gms.internal.measurement.zzcc;
import com.google.android.gms.internal.measurement.zzce;
import com.google.android.gms.internal.measurement.zzcf;

/**
 * Turns the measurement service's binder (from its dynamite module) into an IMeasurementProxy:
 * a same-process IMeasurementProxy is used as it is; any other binder is reached through the
 * measurement library's own service interface, each call handed on to the same call there.
 */
public final class IMeasurementProxyStub {
    private IMeasurementProxyStub() {
    }

    public static IMeasurementProxy asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.measurement.api.internal.IAppMeasurementDynamiteService");
        if (local instanceof IMeasurementProxy) {
            return (IMeasurementProxy) local;
        }
        return new Proxy(zzcb.asInterface(binder));
    }

    /** The receiver of a result bundle, as the service's callback binder. */
    private static zzcf callback(final BundleCallback receiver) {
        return new zzce() {
            @Override
            public void zzd(Bundle bundle) {
                receiver.onResult(bundle);
            }
        };
    }

    private static final class Proxy implements IMeasurementProxy {
        private final zzcc service;

        Proxy(zzcc service) {
            this.service = service;
        }

        @Override
        public IBinder asBinder() {
            return service.asBinder();
        }

        @Override
        public void initialize(ByteArrayBinder<?> context, com.google.android.gms.internal.measurement.zzcl params, long timestamp) throws RemoteException {
            service.initialize(context, params, timestamp);
        }

        @Override
        public void onActivityCreated(ByteArrayBinder<?> activity, Bundle savedState, long elapsedTime) throws RemoteException {
            service.onActivityCreated(activity, savedState, elapsedTime);
        }

        @Override
        public void onActivityStarted(ByteArrayBinder<?> activity, long elapsedTime) throws RemoteException {
            service.onActivityStarted(activity, elapsedTime);
        }

        @Override
        public void onActivityResumed(ByteArrayBinder<?> activity, long elapsedTime) throws RemoteException {
            service.onActivityResumed(activity, elapsedTime);
        }

        @Override
        public void onActivityPaused(ByteArrayBinder<?> activity, long elapsedTime) throws RemoteException {
            service.onActivityPaused(activity, elapsedTime);
        }

        @Override
        public void onActivityStopped(ByteArrayBinder<?> activity, long elapsedTime) throws RemoteException {
            service.onActivityStopped(activity, elapsedTime);
        }

        @Override
        public void onActivityDestroyed(ByteArrayBinder<?> activity, long elapsedTime) throws RemoteException {
            service.onActivityDestroyed(activity, elapsedTime);
        }

        @Override
        public void clearConditionalUserProperty(String name, String origin, Bundle params) throws RemoteException {
            service.clearConditionalUserProperty(name, origin, params);
        }

        @Override
        public void logHealthData(int level, String message, ByteArrayBinder<?> error) throws RemoteException {
            IObjectWrapper none = new ByteArrayBinder<>(null);
            service.logHealthData(level, message, error, none, none);
        }

        @Override
        public void onActivitySaveInstanceState(ByteArrayBinder<?> activity, BundleCallback receiver, long elapsedTime) throws RemoteException {
            service.onActivitySaveInstanceState(activity, callback(receiver), elapsedTime);
        }

        @Override
        public void getMaxUserProperties(String origin, BundleCallback receiver) throws RemoteException {
            service.getMaxUserProperties(origin, callback(receiver));
        }

        @Override
        public void generateEventId(BundleCallback receiver) throws RemoteException {
            service.generateEventId(callback(receiver));
        }

        @Override
        public void getConditionalUserProperties(String name, String prefix, BundleCallback receiver) throws RemoteException {
            service.getConditionalUserProperties(name, prefix, callback(receiver));
        }

        @Override
        public void getUserProperties(String name, String prefix, boolean includeInternal, BundleCallback receiver) throws RemoteException {
            service.getUserProperties(name, prefix, includeInternal, callback(receiver));
        }
    }
}
