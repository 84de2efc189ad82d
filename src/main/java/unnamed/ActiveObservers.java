package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A set of observers kept under its own lock; update() tells each remaining observer (outside the
 * lock) that the set changed. DispatchRunnable7 kind 11 removes one and updates the rest.
 */
public class ActiveObservers {
    /** One observer of the set. */
    public interface Observer {
        void onUpdate();
    }

    public final Set<Observer> observers = new LinkedHashSet<>();

    public final void add(Observer observer) {
        synchronized (this.observers) {
            this.observers.add(observer);
        }
        update();
    }

    public void update() {
        List<Observer> copy;
        synchronized (this.observers) {
            copy = new ArrayList<>(this.observers);
        }
        for (Observer observer : copy) {
            observer.onUpdate();
        }
    }
}
