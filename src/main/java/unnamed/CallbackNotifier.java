package unnamed;

import android.os.Handler;
import android.os.Looper;

import org.chromium.base.Callback;

/**
 * A value that observers follow: each observer (a Callback) is told the value when it is added
 * and each time it changes, on the main thread, unless the value changed again before.
 */
public final class CallbackNotifier<T> {
    public final org.chromium.base.b<Object> observers = new org.chromium.base.b<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    public T value;
    public T current;

    /** Adds an observer; a Callback also hears the current value, if there is one. Returns the value. */
    public final T add(Object observer) {
        observers.addObserver(observer);
        if (value != null && observer instanceof Callback) {
            handler.post(new MultiTaskRunnable(4, this, value, observer));
        }
        return value;
    }

    /** Stops telling the observer of changes. */
    public final void removeListener(Object observer) {
        observers.removeObserver(observer);
    }

    public final void setValue(T newValue) {
        if (newValue == value) {
            return;
        }
        value = newValue;
        current = newValue;
        for (Object observer : observers) {
            if (observer instanceof Callback) {
                handler.post(new MultiTaskRunnable(4, this, newValue, observer));
            }
        }
    }
}
