/*
 * Holds the state for binding to an Android service named by an action and an intent, with a
 * transformer that turns the bound binder into the service interface. queueTask and unbind do no
 * work on the caller's thread. Each wraps its work in a task posted to a Handler on a background
 * HandlerThread. Handlers are shared by action name across all instances through a static map, so
 * every binder for the same action runs its tasks one at a time on one thread, in the order they
 * were posted.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IInterface;
import android.support.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public final class ServiceBinder<T extends IInterface> {
    /**
     * Maps an action name to its Handler. All access is synchronized on the map itself.
     */
    public static final HashMap sHandlers = new HashMap();

    public final String actionName;
    public final Intent bindIntent;
    public boolean bound;
    public final BinderConnection connection;
    @Nullable
    public android.os.IBinder.DeathRecipient connectionListener;
    public final Context context;
    /**
     * Starts empty.
     */
    public final ArrayList pendingTasks;
    public final ByteBufferSource serviceInfo;
    public final Sized2<T> serviceTransformer;
    @Nullable
    public T service;
    /**
     * Starts out referring to no owner.
     */
    public final WeakReference<ServiceOwner> ownerRef;

    public ServiceBinder(Context context2, ByteBufferSource serviceInfo2, String actionName2, Intent bindIntent2, Sized2<T> transformer) {
        ArrayList array = new ArrayList();
        this.pendingTasks = array;
        // The connection is given this binder so its callbacks can reach this state.
        BinderConnection binderConnection = new BinderConnection(this);
        this.connection = binderConnection;
        this.context = context2;
        this.serviceInfo = serviceInfo2;
        this.actionName = actionName2;
        this.bindIntent = bindIntent2;
        this.serviceTransformer = transformer;
        this.ownerRef = new WeakReference<>(null);
    }

    public final void queueTask(InstallTask task) {
        // The bind task carries the install task and that task's source onto the handler thread.
        postToHandler(new BindTask(this, task.taskSource, task));
    }

    public final void unbind() {
        postToHandler(new UnbindTask(this));
    }

    public final void postToHandler(InstallTask task) {
        Handler handler;
        synchronized (sHandlers) {
            if (!sHandlers.containsKey(this.actionName)) {
                // Priority 10 is Android's background thread priority. The thread is named after
                // the action.
                HandlerThread thread = new HandlerThread(this.actionName, 10);
                thread.start();
                sHandlers.put(this.actionName, new Handler(thread.getLooper()));
            }
            // Checking and reading inside the lock ensures that two callers racing on the same
            // action get the same Handler and start only one thread.
            handler = (Handler) sHandlers.get(this.actionName);
        }
        // Posting happens outside the lock, so other binders are not held up while this one posts.
        handler.post(task);
    }
}
