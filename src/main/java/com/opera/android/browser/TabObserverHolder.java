package com.opera.android.browser;

import androidx.lifecycle.Observer;

import unnamed.ValueLiveData;

/**
 * Holds the current TabManager; its value becomes null once the manager is destroyed.
 */
public final class TabObserverHolder {
    public final ValueLiveData<TabManager> observers = new ValueLiveData<>();
    public final TabManager.Listener destroyListener = new TabManager.Listener() {
        @Override
        public final void onDestroy() {
            // Observers must treat null as "no manager".
            observers.setValue(null);
        }
    };

    public TabObserverHolder() {
    }

    /** A holder whose listener hears each tab manager it gets (null once destroyed). */
    public TabObserverHolder(Observer<TabManager> listener) {
        observers.observeForever(listener);
    }
}
