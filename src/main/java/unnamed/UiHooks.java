package unnamed;

import androidx.lifecycle.LifecycleObserver;

/** A marker for callbacks that follow a lifecycle owner's states (a lifecycle observer). */
public interface UiHooks extends LifecycleObserver {
}
