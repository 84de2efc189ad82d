/*
 * Adds access to a SavedStateRegistry on top of LifecycleScopeOwner.
 */
package unnamed;

import androidx.savedstate.SavedStateRegistry;

public interface TabSessionProvider extends LifecycleScopeOwner {
    SavedStateRegistry getSession();
}
