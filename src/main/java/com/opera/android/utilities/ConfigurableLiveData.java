/*
 * Holds one value and pushes it to DispatchAdapter observers through setEntries, gated by each
 * observer's lifecycle. observe registers at once when the owner is already at CREATED or beyond,
 * and otherwise defers through StateDrivenLifecycleObserver until the owner gets there.
 * addObserver delivers the current value immediately and hooks a destroy listener that drops the
 * registration. setValue ignores the same reference and otherwise pushes to each registration
 * whose owner is at least CREATED.
 */
package com.opera.android.utilities;

import com.opera.api.Callback;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import unnamed.DispatchAdapter;
import unnamed.Iterators;
import androidx.lifecycle.LifecycleOwner;
import unnamed.ListenerList;
import unnamed.SitesListener;

/** Lifecycle-aware observable, similar to Android Architecture's LiveData. */
public final class ConfigurableLiveData<T> {
    /** A receiver of updates. */
    public interface Observer<T> {}

    public T value;
    public final ListenerList<ObserverRegistration<T>> observers = new ListenerList<>();

    public final void observe(LifecycleOwner owner, DispatchAdapter observer) {
        // Owners that are already destroyed get no registration and no lifecycle observer.
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED)
            return;

        ObserverRegistration<T> registration = new ObserverRegistration<>(owner, observer);
        // minState is always CREATED, so an owner that is only INITIALIZED takes the deferred
        // path.
        if (owner.getLifecycle().getCurrentState().isAtLeast(registration.minState))
            addObserver(registration);
        else {
            StateDrivenLifecycleObserver<T> lifecycleObserver =
                    new StateDrivenLifecycleObserver<T>(registration, (r) -> addObserver(r));
            owner.getLifecycle().addObserver(lifecycleObserver);
        }
    }

    /**
     * Delivery happens before the destroyed check below, so an owner destroyed by now still
     * receives the current value once but never joins observers.
     */
    public final void addObserver(ObserverRegistration<T> registration) {
        ((DispatchAdapter) registration.observer).setEntries(value);

        final Lifecycle lifecycle = registration.owner.getLifecycle();
        // The listener removes itself as well as the registration, so nothing stays attached to
        // the owner's lifecycle after destroy.
        lifecycle.addObserver(new SitesListener() {
            @Override
            public final void onDestroy(LifecycleOwner owner) {
                lifecycle.removeObserver(this);
                observers.remove(registration);
            }
        });
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED)
            return;

        observers.add(registration);
    }

    public final void setValue(T value) {
        // Compares references, not equals: an equal but distinct object still triggers delivery,
        // and setting the same instance again notifies no one.
        if (this.value == value)
            return;

        this.value = value;
        ListenerList<ObserverRegistration<T>>.ListenerIterator<ObserverRegistration<T>> it =
                Iterators.iterator(observers, observers);
        while (it.hasNext()) {
            ObserverRegistration<T> registration = it.next();

            LifecycleOwner owner = registration.owner;
            // Registrations below CREATED are skipped without catch-up; they only see values that
            // are set while their owner is active.
            if (owner.getLifecycle().getCurrentState().isAtLeast(registration.minState))
                ((DispatchAdapter) registration.observer).setEntries(value);
        }
    }

    public static final class ObserverRegistration<T> {
        public final LifecycleOwner owner;
        public final Lifecycle.State minState;
        public final Observer<T> observer;

        /**
         * minState is fixed at CREATED; the owner is kept so that its state can be checked on
         * every delivery.
         */
        public ObserverRegistration(LifecycleOwner owner, DispatchAdapter observer) {
            this.owner = owner;
            this.minState = Lifecycle.State.CREATED;
            this.observer = observer;
        }
    }

    /** Hands the registration to the callback once its lifecycle reaches the minimum state. */
    public static class StateDrivenLifecycleObserver<T> implements LifecycleEventObserver {
        public final ObserverRegistration<T> registration;
        public final Callback<ObserverRegistration<T>> callback;

        public StateDrivenLifecycleObserver(ObserverRegistration<T> registration,
                Callback<ObserverRegistration<T>> callback) {
            this.registration = registration;
            this.callback = callback;
        }

        /**
         * Reads the registration owner's lifecycle, not the event argument. It unregisters either
         * on DESTROYED, dropping the registration, or on reaching minState just before the
         * callback, so the callback runs at most once.
         */
        @Override
        public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
            Lifecycle lifecycle = registration.owner.getLifecycle();
            Lifecycle.State currentState = lifecycle.getCurrentState();
            if (currentState == Lifecycle.State.DESTROYED) {
                lifecycle.removeObserver(this);
                return;
            }
            if (!currentState.isAtLeast(registration.minState))
                return;

            lifecycle.removeObserver(this);

            callback.onResult(registration);
        }
    }
}
