package unnamed;

import androidx.lifecycle.LifecycleOwner;

/**
 * Something with a lifecycle that the work started for it is bound to (the purchase screen, a tab
 * session): observers registered with it stop when it is destroyed.
 */
public interface LifecycleScopeOwner extends LifecycleOwner {
}
