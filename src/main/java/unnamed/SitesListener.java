package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;

/** Follows a lifecycle owner's start, stop and destruction. */
public interface SitesListener extends DefaultLifecycleObserver {
}
