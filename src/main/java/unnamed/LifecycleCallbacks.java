package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * A lifecycle observer that is handed its owner as a {@link LifecycleHost}; a subclass overrides
 * the events it wants.
 */
public class LifecycleCallbacks implements DefaultLifecycleObserver {

    public void onCreate(LifecycleHost owner) {
    }

    public void onStart(LifecycleHost owner) {
    }

    public void onResume(LifecycleHost owner) {
    }

    public void onPause(LifecycleHost owner) {
    }

    public void onStop(LifecycleHost owner) {
    }

    public void onDestroy(LifecycleHost owner) {
    }

    @Override
    public final void onCreate(@NonNull LifecycleOwner owner) {
        onCreate(LifecycleHost.of(owner));
    }

    @Override
    public final void onStart(@NonNull LifecycleOwner owner) {
        onStart(LifecycleHost.of(owner));
    }

    @Override
    public final void onResume(@NonNull LifecycleOwner owner) {
        onResume(LifecycleHost.of(owner));
    }

    @Override
    public final void onPause(@NonNull LifecycleOwner owner) {
        onPause(LifecycleHost.of(owner));
    }

    @Override
    public final void onStop(@NonNull LifecycleOwner owner) {
        onStop(LifecycleHost.of(owner));
    }

    @Override
    public final void onDestroy(@NonNull LifecycleOwner owner) {
        onDestroy(LifecycleHost.of(owner));
    }
}
