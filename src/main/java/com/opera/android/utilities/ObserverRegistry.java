package com.opera.android.utilities;

import java.util.ArrayList;

/**
 * Observers waiting to be told of a change, and the states they watch: TaskRunnable kind 25
 * notifies the pending observers, clears them and hands the states to the listener.
 */
public final class ObserverRegistry<S> {
    public final ArrayList<Observers.Observer> pendingObservers = new ArrayList<>();
    public final S states;
    public final Listener<S> listener;

    public ObserverRegistry(S states, Listener<S> listener) {
        this.states = states;
        this.listener = listener;
    }

    /** Queues an observer for the next dispatch. */
    public final void add(Observers.Observer observer) {
        pendingObservers.add(observer);
    }

    public interface Listener<S> {
        void onStatesChanged(S states);
    }
}
