package com.opera.android.ui;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Blocks on the coordinator's UI requests. Only weak references are kept, so a block ends when
 * its listener is unregistered or collected.
 */
public final class WeakListenerRegistry {
    public final ArrayList<WeakEntry> listeners = new ArrayList<>();
    public final UiRequestCoordinator coordinator;

    public WeakListenerRegistry(UiRequestCoordinator coordinator) {
        this.coordinator = coordinator;
    }

    public static final class WeakEntry {
        public final WeakReference<Listener> ref;

        public WeakEntry(Listener listener) {
            this.ref = new WeakReference<>(listener);
        }
    }

    /**
     * One block. Unregistering it drops its entry and lets the coordinator show what waited.
     */
    public final class Listener implements Registrations.Registration {
        @Override
        public final void unregister() {
            for (int i = 0; i < listeners.size(); i++) {
                Listener listener = listeners.get(i).ref.get();
                if (listener == null || listener == this) {
                    listeners.remove(i--);
                }
            }
            coordinator.processNextRequest();
        }
    }
}
