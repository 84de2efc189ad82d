/*
 * Binder interface for four service lifecycle calls, each of which can throw RemoteException when
 * the other process fails.
 */
package unnamed;

import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface relaying service lifecycle callbacks.
 */
public interface ForegroundServiceCallbacks extends IInterface {
    void onCreate() throws RemoteException;
    IBinder onBind(Intent intent) throws RemoteException;
    int onStartCommand(Intent intent, int flags, int startIds) throws RemoteException;
    void onDestroy() throws RemoteException;

    abstract class Stub extends BinderStub2 implements ForegroundServiceCallbacks {
        public static final int DEFAULT_FLAGS = 0;

        /**
         * Both calls for binder setup go through BinderStub2, which gets null here.
         */
        protected Stub() {
            super(null);
        }
    }
}
