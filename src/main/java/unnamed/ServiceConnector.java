package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.util.SparseArray;

import java.util.ArrayDeque;
import java.util.concurrent.ScheduledExecutorService;

/**
 * A messenger connection to a remote service (MultiTaskRunnable2 kind 1 sets it up once bound;
 * TaskRunner3 kind 1 sends its queued requests). state: 0 new, 1 binding, 2 bound, 3 unbinding,
 * 4 failed.
 */
public final class ServiceConnector {
    /** The service's messenger, set once bound. */
    public MessengerWrapper messengerWrapper;
    /** The messenger the service replies to: a reply completes the request with its id. */
    public final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper(), this::handleReply));
    /** Requests waiting to be sent. */
    public final ArrayDeque<ServiceRequest<?>> pendingRequests = new ArrayDeque<>();
    /** Requests sent and waiting for their reply, by id. */
    public final SparseArray<ServiceRequest<?>> requestsById = new SparseArray<>();
    public int state;
    public final Runner runner;

    public ServiceConnector(Runner runner) {
        this.runner = runner;
    }

    /** The client the connection belongs to: its executor runs the connection's work. */
    public static final class Runner {
        public final Context context;
        public final ScheduledExecutorService executor;

        public Runner(Context context, ScheduledExecutorService executor) {
            this.context = context;
            this.executor = executor;
        }
    }

    /** The connection failed: it is closed, its messenger dropped and its requests failed. */
    public final synchronized void fail(int code, String message) {
        this.state = 4;
        this.messengerWrapper = null;
        ConfigException error = new ConfigException(message);
        for (ServiceRequest<?> request : pendingRequests) {
            request.fail(error);
        }
        pendingRequests.clear();
        for (int i = 0; i < requestsById.size(); i++) {
            requestsById.valueAt(i).fail(error);
        }
        requestsById.clear();
    }

    /** With nothing left to send or to wait for, a bound connection is let go. */
    public final synchronized void maybeUnbind() {
        if (state == 2 && pendingRequests.isEmpty() && requestsById.size() == 0) {
            state = 3;
            messengerWrapper = null;
        }
    }

    /** A reply from the service: the request with its id gets the data (or fails if unsupported). */
    private boolean handleReply(Message msg) {
        ServiceRequest<?> request;
        synchronized (this) {
            request = requestsById.get(msg.arg1);
            if (request == null) {
                return true;
            }
            requestsById.remove(msg.arg1);
            maybeUnbind();
        }
        Bundle bundle = msg.getData();
        if (bundle.getBoolean("unsupported", false)) {
            request.fail(new ConfigException("Not supported by GmsCore"));
        } else {
            request.onReply(bundle);
        }
        return true;
    }
}
