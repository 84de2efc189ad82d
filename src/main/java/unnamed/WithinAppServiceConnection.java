package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayDeque;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * This package's twin of the messaging library's package-private in-app service connection
 * (MessagingIntentHandler queues intents on it): the queue of intents for the messaging service
 * and the executor their timeouts run on.
 */
public final class WithinAppServiceConnection {
    public final Context context;
    public final ScheduledExecutorService executor;
    public final ArrayDeque<BindRequest> queue = new ArrayDeque<>();

    public WithinAppServiceConnection(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.executor = Executors.newSingleThreadScheduledExecutor();
    }

    /**
     * Flushes the queue. This twin has no service binder to send through, so each queued request is
     * finished, as the library does with its queue when it cannot bind.
     */
    public final synchronized void flushQueue() {
        while (!queue.isEmpty()) {
            queue.poll().finish();
        }
    }

    /** One queued intent; its task completes when the intent is handled or given up. */
    public static final class BindRequest {
        public final Intent intent;
        public final TaskCompletionSource<Void> taskSource = new TaskCompletionSource<>();

        public BindRequest(Intent intent) {
            this.intent = intent;
        }

        public final void finish() {
            taskSource.trySetResult(null);
        }
    }
}
