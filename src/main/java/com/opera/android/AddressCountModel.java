package com.opera.android;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * How many saved addresses there are (CallbackDispatcher kind 0 stores the size of each loaded
 * list); observers are told after every change.
 */
public final class AddressCountModel {
    public int addressCount;
    public final CopyOnWriteArrayList<Runnable> observers = new CopyOnWriteArrayList<>();

    public final void notifyObservers() {
        for (Runnable observer : observers) {
            observer.run();
        }
    }
}
