/*
 * Delivers incoming message intents in one of two ways: by queueing them on one shared service
 * connection, or by dispatching them in place. Either way it returns a Task that carries the
 * result code.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class MessagingIntentHandler {
    /**
     * Created lazily under the lock on the first enqueue, then shared by every later caller.
     */
    public static WithinAppServiceConnection sharedInstance;
    public static final Object lock = new Object();
    public final Context context;

    public MessagingIntentHandler(Context context) {
        this.context = context;
    }

    public static Task<Integer> enqueueIntent(Context context, Intent intent) {
        WithinAppServiceConnection handler;
        synchronized (lock) {
            if (sharedInstance == null) {
                sharedInstance = new WithinAppServiceConnection(context);
            }
            handler = sharedInstance;
        }
        Task<Void> task;
        // Queueing and flushing happen under the connection's monitor, so requests from several
        // threads enter the queue one at a time.
        synchronized (handler) {
            WithinAppServiceConnection.BindRequest request = new WithinAppServiceConnection.BindRequest(intent);
            ScheduledExecutorService executor = handler.executor;
            // A 9000 ms timer is scheduled for each request. Its future goes to a listener that
            // runs on the same executor once the request's task completes.
            ScheduledFuture timeout = executor.schedule(new RequestTimeoutRunnable(request, 5), 9000L, TimeUnit.MILLISECONDS);
            request.taskSource.getTask().addOnCompleteListener(executor, new FutureCancelListener(timeout));
            handler.queue.add(request);
            handler.flushQueue();
            task = request.taskSource.getTask();
        }
        // Runnable::run runs the continuation on whichever thread completes the task.
        return task.continueWith(Runnable::run, TaskContinuations.BIND_RESULT);
    }

    public final Task<Integer> handleIntent(Intent intent) {
        String rawData64 = intent.getStringExtra("gcm.rawData64");

        // A Base64 payload under gcm.rawData64 is decoded into a byte array extra named rawData,
        // and the string extra is removed, so later handlers see only the bytes.
        if (rawData64 != null) {
            intent.putExtra("rawData", Base64.decode(rawData64, 0));
            intent.removeExtra("gcm.rawData64");
        }

        // Intents go through the shared connection only when three things hold: the OS version
        // check passes, the app targets API 26 or higher, and the intent lacks
        // FLAG_RECEIVER_FOREGROUND. Foreground intents always take the direct path.
        boolean isWorkDelegated = VersionUtils2.isOreoOrLater()
                && context.getApplicationInfo().targetSdkVersion >= 26;

        isWorkDelegated &= (intent.getFlags() & Intent.FLAG_RECEIVER_FOREGROUND) == 0;

        if (isWorkDelegated) {
            return enqueueIntent(context, intent);
        }

        // On the direct path, both the dispatch call and its follow-up task run inline on the
        // calling thread.
        Executor executor = Runnable::run;
        return Tasks.call(executor, new IntentDispatchCallable(context, intent))
                .continueWithTask(executor, new TabListHolder(context, 3, intent));
    }
}
