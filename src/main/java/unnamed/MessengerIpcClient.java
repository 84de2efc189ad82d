package unnamed;

import android.content.Context;
import android.support.annotation.LoggingProperties;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * A client that sends service requests over IPC through a shared connection.
 */
public final class MessengerIpcClient {
    /**
     * Holds the application context, so no shorter-lived context is retained.
     */
    public final Context appContext;
    public final ScheduledExecutorService executor;
    /**
     * Created lazily, under the class lock in getInstance.
     */
    public static MessengerIpcClient instance;
    public int nextId = 1;
    public IpcConnection requestQueue = new IpcConnection(this);

    public MessengerIpcClient(Context context, ScheduledExecutorService executor) {
        this.executor = executor;
        this.appContext = context.getApplicationContext();
    }

    public static synchronized MessengerIpcClient getInstance(Context context) {
        if (instance == null) {
            // One worker thread, wrapped so callers cannot reconfigure the pool.
            instance =
                    new MessengerIpcClient(
                            context,
                            Executors.unconfigurableScheduledExecutorService(
                                    Executors.newScheduledThreadPool(
                                            1, new LabeledThreadFactory("MessengerIpcClient"))));
        }
        return instance;
    }

    /**
     * Queues the request on the current connection, opening a new connection if the current one
     * does not accept it, and returns the request's task.
     */
    public synchronized CompletableTask sendRequest(final ServiceRequest request) {
        if (LoggingProperties.DisableLogging()) {
            String valueOf = String.valueOf(request);
            new StringBuilder(9 + valueOf.length());
        }
        // If the current connection refuses the request, a new connection replaces it and takes
        // this and later requests.
        if (!requestQueue.enqueue(request)) {
            requestQueue = new IpcConnection(this);
            requestQueue.enqueue(request);
        }

        return request.future.a;
    }
}
