/*
 * Tracks whether the screen is in portrait and tells registered listeners only when that changes.
 * onConfigurationChanged works out the state from the new Configuration, stores it, and then
 * notifies each listener with the new value. The state starts as portrait.
 */
package unnamed;

import android.content.res.Configuration;

import java.util.Iterator;

public final class OrientationMonitor {
    public static final OrientationMonitor INSTANCE = new OrientationMonitor();
    public final ListenerList<OrientationMonitor.OrientationListener> listeners = new ListenerList<>();
    public boolean portrait = true;

    public interface OrientationListener {
        void onOrientationChanged(boolean portrait);
    }

    public final void addListener(OrientationMonitor.OrientationListener orientationListener) {
        this.listeners.add(orientationListener);
    }

    public final void onConfigurationChanged(Configuration configuration) {
        boolean isPortrait;
        // The shared instance always reports portrait.
        if (this == INSTANCE || configuration.orientation == 1) {
            isPortrait = true;
        } else {
            isPortrait = false;
        }
        // A repeat of the current state, such as two portrait configurations in a row, notifies no
        // one.
        if (this.portrait != isPortrait) {
            this.portrait = isPortrait;
            Iterator<OrientationMonitor.OrientationListener> it = this.listeners.iterator();
            while (true) {
                ListenerList.ListenerIterator listenerIterator = (ListenerList.ListenerIterator) it;
                if (listenerIterator.hasNext()) {
                    ((OrientationMonitor.OrientationListener) listenerIterator.next()).onOrientationChanged(isPortrait);
                } else {
                    return;
                }
            }
        }
    }

    public final void removeListener(OrientationMonitor.OrientationListener orientationListener) {
        this.listeners.remove(orientationListener);
    }
}
