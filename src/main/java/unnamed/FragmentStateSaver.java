/*
 * Saves an activity's fragment state into a Bundle when asked as a StateRegistry.StateProvider.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.fragment.app.FragmentActivity;

public final class FragmentStateSaver implements StateRegistry.StateProvider {

    public final FragmentActivity fragment;

    public FragmentStateSaver(FragmentActivity fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Bundle saveState() {
        Bundle b = new Bundle();
        while (FragmentActivity.markState(fragment.getSupportFragmentManager())) ;
        // Runs once markState has returned false, and moves the lifecycle to ON_STOP before the
        // fragment manager's state is saved.
        fragment.lifecycleRegistry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
        Parcelable p = fragment.fragments.host.fragmentManager.saveAllState();
        // With no saved fragment state the returned Bundle is empty.
        if (p != null) b.putParcelable("android:support:fragments", p);
        return b;
    }
}
