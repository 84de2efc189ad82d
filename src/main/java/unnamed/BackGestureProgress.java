/*
 * Tracks a back gesture for one ComponentActivity and fans its start or cancel out to registered
 * listeners. The constructor computes a minimum distance of 100 dp in pixels from the activity's
 * resources. It also registers an AddressListObserver on the given ValueLiveData with the activity
 * as owner. notifyListeners walks the ObserverList and calls one callback per listener.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import org.chromium.base.ObserverList;

import java.util.Iterator;

public final class BackGestureProgress {
    public final ComponentActivity activity;
    public final float minDistance;
    public boolean enabled;
    /**
     * Callers add and remove Listener instances here; notifyListeners reads whatever is registered
     * at the time it runs.
     */
    public final ObserverList<Listener> listeners = new ObserverList<>();

    public interface Listener {
        void onBackCancelled();

        void onBackStarted();
    }

    public BackGestureProgress(ComponentActivity componentActivity, ValueLiveData liveData) {
        this.activity = componentActivity;
        // Converted once with the activity's resources, so the value stays fixed for this object's
        // lifetime.
        this.minDistance = ArrayUtils.dpToPixels(100.0f, componentActivity.getResources());
        liveData.observe(componentActivity, new AddressListObserver(this, 9));
    }

    /**
     * Every registered listener gets onBackStarted when started is true and onBackCancelled
     * otherwise; with no listeners nothing happens.
     */
    public final void notifyListeners(boolean started) {
        Iterator<Listener> it = this.listeners.iterator();
        while (true) {
            if (it.hasNext()) {
                Listener next = it.next();
                if (started) {
                    next.onBackStarted();
                } else {
                    next.onBackCancelled();
                }
            } else {
                return;
            }
        }
    }
}
