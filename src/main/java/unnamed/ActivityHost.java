package unnamed;

import androidx.lifecycle.LifecycleOwner;

/** The browser activity as the pages it hosts see it: a lifecycle, and a way to start activities for a result. */
public interface ActivityHost extends LifecycleOwner, ActivityStarter {
}
