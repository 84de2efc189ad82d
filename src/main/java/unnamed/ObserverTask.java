package unnamed;

import androidx.lifecycle.Observer;

/**
 * The observer a LiveDataBinding registers on its source (DispatchTask3 kind 20): kind 3 hands
 * each value on to the binding's observer.
 */
public final class ObserverTask implements Observer<Object> {
    public final Observer<Object> observer;
    public final int kind;

    public ObserverTask(Observer<Object> observer, int kind) {
        this.observer = observer;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        observer.onChanged(value);
    }
}
