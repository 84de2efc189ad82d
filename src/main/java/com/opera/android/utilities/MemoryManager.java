package com.opera.android.utilities;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the system's memory warnings on to the app's memory liberators. The registry is
 * registered with the application; a liberator listens while its screen is started.
 */
public final class MemoryManager implements ComponentCallbacks2 {
    /** Told the pressure level whenever the system asks the app to trim memory. */
    public interface Listener {
        void onMemoryPressure(MemoryPressureMonitor.Level level);
    }

    public static final MemoryManager registry = new MemoryManager();

    /** Copy-on-write, so a listener may remove itself while it is told. */
    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    public final void notifyPressure(MemoryPressureMonitor.Level level) {
        if (level == MemoryPressureMonitor.Level.NONE) {
            return;
        }
        for (Listener listener : listeners) {
            listener.onMemoryPressure(level);
        }
    }

    @Override
    public final void onTrimMemory(int trimLevel) {
        notifyPressure(MemoryPressureMonitor.fromTrimLevel(trimLevel));
    }

    @Override
    public final void onLowMemory() {
        notifyPressure(MemoryPressureMonitor.Level.CRITICAL);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
    }
}
