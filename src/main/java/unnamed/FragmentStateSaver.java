package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

public final class FragmentStateSaver implements StateRegistry.StateProvider {

    public final ConfirmDialogHost fragment;

    public FragmentStateSaver(ConfirmDialogHost fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Bundle saveState() {
        Bundle b = new Bundle();
        while (ConfirmDialogHost.markState(fragment.getSupportFragmentManager())) ;
        // ON_STOP is dispatched before the fragment state is saved.
        fragment.lifecycleRegistry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
        Parcelable p = fragment.fragments.host.fragmentManager.saveAllState();
        // If saveAllState returns null, the bundle is returned empty.
        if (p != null) b.putParcelable("android:support:fragments", p);
        return b;
    }
}
