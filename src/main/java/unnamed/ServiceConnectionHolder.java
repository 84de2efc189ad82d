/*
 * Holds a lock object plus three values: a binder, a callback and a component name. The first
 * constructor creates a new lock, while the second takes every slot, lock included, from the
 * caller.
 */
package unnamed;

import android.content.ComponentName;

public final class ServiceConnectionHolder {
    public final Object lock;

    public final Object first;
    public final Object second;
    public final Object component;

    public ServiceConnectionHolder(ServiceBinder binder, ConnectionCallbacks callback, ComponentName componentName) {
        lock = new Object();
        first = binder;
        second = callback;
        component = componentName;
    }

    public ServiceConnectionHolder(Object lockValue, Object firstValue, Object secondValue, Object componentValue) {
        lock = lockValue;
        first = firstValue;
        second = secondValue;
        component = componentValue;
    }
}
