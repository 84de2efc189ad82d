package com.opera.android.browser;

import unnamed.NavigationEvent;

/** Hands each navigation event to its observer (DispatchRunnable2 kind 9). */
public final class NavigationDispatcher {
    public interface Observer {
        void handleNavigationEvent(NavigationEvent event);
    }

    public final Observer observer;

    public NavigationDispatcher(Observer observer) {
        this.observer = observer;
    }
}
