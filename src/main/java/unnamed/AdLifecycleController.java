package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import org.chromium.base.ObserverList;

/**
 * One per browser activity: follows the activity's lifecycle and tells the ads' visibility
 * trackers when it pauses and resumes.
 */
public final class AdLifecycleController implements DefaultLifecycleObserver {
    /** Hears the activity pause and resume. */
    public interface LifecycleListener {
        void onPause();

        void onResume();
    }

    public final ObserverList<LifecycleListener> listeners = new ObserverList<>();
    public boolean resumed;

    public final void addListener(LifecycleListener listener) {
        this.listeners.addObserver(listener);
        if (this.resumed) {
            listener.onResume();
        }
    }

    public final void removeListener(LifecycleListener listener) {
        this.listeners.removeObserver(listener);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        this.resumed = true;
        for (LifecycleListener listener : this.listeners) {
            listener.onResume();
        }
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        this.resumed = false;
        for (LifecycleListener listener : this.listeners) {
            listener.onPause();
        }
    }
}
