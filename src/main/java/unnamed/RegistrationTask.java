/*
 * Callable that finds or creates the process-wide InstanceIdStore and returns a new TokenTask
 * built from that store and the messaging, config, timer, registrar, context and executor given at
 * construction. The store is shared through a weak reference in a static field, so it is reused
 * while something else keeps it reachable and rebuilt from the same SharedPreferences file after
 * it is collected. The constructor only stores its arguments, and the lookup holds the
 * InstanceIdStore class lock, so two concurrent calls here cannot both create a store.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class RegistrationTask implements Callable {

    public final FirebaseMessaging messaging;
    public final Timer2 timer;
    public final Context appContext;
    public final ScheduledExecutorService executor;
    public final Config config;
    public final Registrar registrar;

    public RegistrationTask(
        final Context context,
        final Config config,
        final FirebaseMessaging messaging,
        final Registrar registrar,
        final Timer2 timer,
        final ScheduledThreadPoolExecutor executor) {
        appContext = context;
        this.executor = executor;
        this.messaging = messaging;
        this.config = config;
        this.timer = timer;
        this.registrar = registrar;
    }

    @Override
    public final Object call() {
        final Context appContext = this.appContext;
        final ScheduledExecutorService executor = this.executor;
        final FirebaseMessaging messaging = this.messaging;
        final Config config = this.config;
        final Timer2 timer = this.timer;
        final Registrar registrar = this.registrar;
        InstanceIdStore store;
        // Reuses the shared store while it is still reachable, otherwise loads a new one.
        synchronized (InstanceIdStore.class) {
            Reference storeRef = InstanceIdStore.instanceRef;
            if (storeRef != null) {
                // get returns null once the store has been collected, which then takes the same
                // path as having no reference.
                store = (InstanceIdStore) storeRef.get();
            } else {
                store = null;
            }
            if (store == null) {
                // Mode 0 is Context.MODE_PRIVATE.
                SharedPreferences sharedPreferences = appContext.getSharedPreferences("com.google.android.gms.appid", 0);
                store = new InstanceIdStore(sharedPreferences, executor);
                // The queue is assigned while holding the store's own lock, so code reading it
                // under that lock sees the assigned value.
                synchronized (store) {
                    store.queue = PrefsQueue.create(sharedPreferences, executor);
                }
                // The reference is published only after the queue is set, still inside the class
                // lock, so a later call here never picks up a store without its queue.
                InstanceIdStore.instanceRef = new WeakReference<>(store);
            }
        }

        // A new TokenTask is built on every call, even when the store is reused.
        return new TokenTask(messaging, config, timer, store, registrar, appContext, executor);
    }
}
