package unnamed;

import com.opera.android.LifecycleBinder;

/** A listener of a lifecycle binder that is registered for as long as a lifecycle lasts. */
public interface LifecycleTarget extends LifecycleBinder.Callback2 {
}
