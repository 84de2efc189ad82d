/*
 * Base for memory liberators that stays registered with the MemoryManager registry while started
 * and tracks whether the app is in the background. onStart adds this listener and onStop removes
 * it; onBackground sets inBackground and onForeground clears it.
 */
package com.opera.android;

import com.opera.android.ui.UiBridge;
import com.opera.android.utilities.MemoryManager;

import androidx.lifecycle.LifecycleOwner;

public abstract class BaseMemoryLiberator extends UiBridge implements MemoryManager.Listener {

    public boolean inBackground;

    @Override
    public final void onForeground() {
        inBackground = false;
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        MemoryManager.registry.listeners.remove(this);
    }

    @Override
    public final void onBackground(LifecycleOwner owner) {
        inBackground = true;
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        MemoryManager.registry.listeners.add(this);
    }
}
