package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/** A lifecycle owner, whose lifecycle some callers ask for under other names. */
public interface LifecycleHost extends LifecycleOwner {

    /** owner as a LifecycleHost. */
    static LifecycleHost of(LifecycleOwner owner) {
        if (owner instanceof LifecycleHost) {
            return (LifecycleHost) owner;
        }
        return owner::getLifecycle;
    }

    default Lifecycle getLifecycleRegistry() {
        return getLifecycle();
    }

    default Lifecycle getHostLifecycle() {
        return getLifecycle();
    }
}
