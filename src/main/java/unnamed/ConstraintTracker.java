/*
 * Holds the latest value of a tracked constraint and tells registered listeners on the main
 * executor when it changes. Subclasses supply getCurrentValue, startTracking and stopTracking.
 * setState is where a new value is stored, guarded by lock. Listeners are notified from a copy of
 * the set taken while holding that lock.
 */
package unnamed;

import android.content.Context;

import androidx.work.impl.constraints.ConstraintListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

public abstract class ConstraintTracker<T> {
    public static final int NONE;

    static {
        NONE = 0;
        WorkLogger.tagWithPrefix("ConstraintTracker");
    }

    public final Context appContext;
    public T currentValue;
    public final ServiceConfig taskExecutor;
    public final Object lock = new Object();
    /**
     * Insertion-ordered, so listeners are notified in the order they were added.
     */
    public final LinkedHashSet listeners = new LinkedHashSet();

    public ConstraintTracker(Context context, ServiceConfig serviceConfig) {
        this.appContext = context.getApplicationContext();
        this.taskExecutor = serviceConfig;
    }

    public abstract T getCurrentValue();

    public final void setState(T newState) {
        synchronized (this.lock) {
            T oldState = this.currentValue;
            // Reference equality is checked first, so null replacing null is skipped. equals then
            // avoids notifying for an equal but distinct value.
            if (oldState != newState && (oldState == null || !oldState.equals(newState))) {
                this.currentValue = newState;
                // The copy means listeners added or removed after this point do not change which
                // ones this notification reaches.
                ArrayList snapshot = new ArrayList(this.listeners);
                ((WorkTaskExecutor) this.taskExecutor).mainExecutor.execute(new Runnable() {
                    @Override
                    public final void run() {
                        Iterator it = snapshot.iterator();
                        while (it.hasNext()) {
                            ConstraintListener listener = (ConstraintListener) it.next();
                            // currentValue is read when the task runs, not when it was posted. If
                            // setState runs again before then, listeners see the newer value.
                            Object obj = ConstraintTracker.this.currentValue;
                            listener.onConstraintChanged(obj);
                        }
                    }
                });
            }
        }
    }

    public abstract void startTracking();

    public abstract void stopTracking();
}
