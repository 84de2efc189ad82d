package unnamed;

import java.util.ArrayList;

/**
 * Holds the display configuration it follows and tells its observers why it changed
 * (DispatchAdapter2 kind 2 stores a differing config, then dispatches ConfigChange).
 */
public class ConfigObserverHost {
    /** Told each change with its reason. */
    public interface Observer {
        void onChanged(ChangeEvent.Reason reason);
    }

    public DisplayConfig config;
    public final ArrayList<Observer> observers = new ArrayList<>();

    public void dispatch(ChangeEvent.Reason reason) {
        for (Observer observer : new ArrayList<>(observers)) {
            observer.onChanged(reason);
        }
    }
}
