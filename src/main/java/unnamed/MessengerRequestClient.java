package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.SparseArray;

import java.util.ArrayDeque;

/**
 * Sends requests to Google Play services' messaging service over a Messenger and matches the
 * replies (TaskResultCallback) to them by id. It binds on the first request and unbinds when no
 * request is left; when the service goes away every pending request fails.
 */
public class MessengerRequestClient implements ServiceConnection {
    private static final String ACTION = "com.google.android.c2dm.intent.REGISTER";
    private static final String PACKAGE = "com.google.android.gms";

    public final Context context;
    public final Messenger replyMessenger = new Messenger(new Handler(Looper.getMainLooper(), new TaskResultCallback(this)));
    public final ArrayDeque<ServiceRequest<?>> queued = new ArrayDeque<>();
    public final SparseArray<ServiceRequest<?>> pendingRequests = new SparseArray<>();
    private Messenger service;
    private boolean binding;

    public MessengerRequestClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Queues request, binding to the service if needed; false if the service can't be bound. */
    public synchronized boolean send(ServiceRequest<?> request) {
        queued.add(request);
        if (service != null) {
            flush();
            return true;
        }
        if (!binding) {
            Intent intent = new Intent(ACTION).setPackage(PACKAGE);
            binding = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
            if (!binding) {
                failAll("Unable to bind to the service");
                return false;
            }
        }
        return true;
    }

    /** Called (under this lock) each time a request got its reply: unbinds when none is left. */
    public void onRequestCompleted() {
        if (queued.isEmpty() && pendingRequests.size() == 0 && (service != null || binding)) {
            service = null;
            binding = false;
            context.unbindService(this);
        }
    }

    @Override
    public synchronized void onServiceConnected(ComponentName name, IBinder binder) {
        binding = false;
        service = new Messenger(binder);
        flush();
    }

    @Override
    public synchronized void onServiceDisconnected(ComponentName name) {
        service = null;
        failAll("Service disconnected");
    }

    private void flush() {
        while (!queued.isEmpty()) {
            ServiceRequest<?> request = queued.poll();
            Message message = Message.obtain();
            message.what = request.what;
            message.arg1 = request.requestId;
            message.replyTo = replyMessenger;
            Bundle data = new Bundle();
            data.putBoolean("oneWay", request.isOneWay());
            data.putString("pkg", context.getPackageName());
            data.putBundle("data", request.data);
            message.setData(data);
            if (!request.isOneWay()) {
                pendingRequests.put(request.requestId, request);
            }
            try {
                service.send(message);
                if (request.isOneWay()) {
                    request.complete(null);
                }
            } catch (RemoteException e) {
                pendingRequests.remove(request.requestId);
                request.fail(new ConfigException(e.getMessage()));
            }
        }
        onRequestCompleted();
    }

    private void failAll(String reason) {
        for (ServiceRequest<?> request : queued) {
            request.fail(new ConfigException(reason));
        }
        queued.clear();
        for (int i = 0; i < pendingRequests.size(); i++) {
            pendingRequests.valueAt(i).fail(new ConfigException(reason));
        }
        pendingRequests.clear();
    }
}
