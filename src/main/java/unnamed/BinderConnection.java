package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

/**
 * The connection a ServiceBinder binds its service with. Connect and disconnect are handed on to
 * the binder's handler thread: on connect the typed service is kept and the tasks that waited for
 * the bind are run; on disconnect the service is dropped.
 */
public final class BinderConnection implements ServiceConnection {
    public final ServiceBinder<?> binder;

    public BinderConnection(ServiceBinder<?> binder) {
        this.binder = binder;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        binder.serviceInfo.logMessage(4, "ServiceConnectionImpl.onServiceConnected(%s)", new Object[]{name});
        binder.postToHandler(new InstallTask() {
            @Override
            public final void execute() {
                onConnected(binder, service);
            }
        });
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        binder.serviceInfo.logMessage(4, "ServiceConnectionImpl.onServiceDisconnected(%s)", new Object[]{name});
        binder.postToHandler(new InstallTask() {
            @Override
            public final void execute() {
                onDisconnected(binder);
            }
        });
    }

    public static <T extends android.os.IInterface> void onConnected(ServiceBinder<T> binder, IBinder service) {
        binder.service = binder.serviceTransformer.asInterface(service);
        binder.serviceInfo.logMessage(4, "linkToDeath", new Object[0]);
        if (binder.connectionListener != null) {
            try {
                binder.service.asBinder().linkToDeath(binder.connectionListener, 0);
            } catch (RemoteException e) {
                binder.serviceInfo.logError(e, "linkToDeath failed", new Object[0]);
            }
        }
        binder.bound = false;
        for (Object task : binder.pendingTasks) {
            ((Runnable) task).run();
        }
        binder.pendingTasks.clear();
    }

    public static void onDisconnected(ServiceBinder<?> binder) {
        binder.serviceInfo.logMessage(4, "unlinkToDeath", new Object[0]);
        if (binder.service != null && binder.connectionListener != null) {
            binder.service.asBinder().unlinkToDeath(binder.connectionListener, 0);
        }
        binder.service = null;
        binder.bound = false;
    }
}
