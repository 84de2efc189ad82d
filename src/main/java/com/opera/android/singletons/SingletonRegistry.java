package com.opera.android.singletons;

/** The application's singleton slots (OperaApplication.singletons). */
public final class SingletonRegistry {
    /** Holds the TabObserverHolder that follows the current browser fragment's tab manager. */
    public final SingletonSlot tabManagerHolder = new SingletonSlot();
}
