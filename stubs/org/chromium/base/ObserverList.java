package org.chromium.base;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Stands in for the browser engine's observer list. An observer is held once; iteration runs over
 * the observers present when it starts, so observers may add or remove themselves while being
 * notified. The list is also known by its shortened name {@link b}.
 */
public class ObserverList<E> implements Iterable<E> {
    private final ArrayList<E> observers = new ArrayList<>();
    /** Whether the list checks the thread it is used on; the stand-in checks none. */
    public boolean g;
    /** The thread checker. */
    public final Object c = new Object();
    /** How many observers the list holds, under the engine's short name. */
    public int d;

    /** Adds an observer; false when it is null or already there. */
    public final boolean b(E observer) {
        synchronized (observers) {
            if (observer == null || observers.contains(observer)) {
                return false;
            }
            observers.add(observer);
            d = observers.size();
            return true;
        }
    }

    /** Removes an observer; false when it was not there. */
    public final boolean c(E observer) {
        synchronized (observers) {
            boolean removed = observers.remove(observer);
            d = observers.size();
            return removed;
        }
    }

    public final boolean add(E observer) {
        return b(observer);
    }

    public final boolean addObserver(E observer) {
        return b(observer);
    }

    public final boolean addListener(E observer) {
        return b(observer);
    }

    public final boolean removeObserver(E observer) {
        return c(observer);
    }

    public final boolean removeListener(E observer) {
        return c(observer);
    }

    public final void clear() {
        synchronized (observers) {
            observers.clear();
            d = 0;
        }
    }

    /** Whether the observer is in the list. */
    public final boolean hasObserver(E observer) {
        synchronized (observers) {
            return observers.contains(observer);
        }
    }

    public final boolean isEmpty() {
        synchronized (observers) {
            return observers.isEmpty();
        }
    }

    @Override
    public final Iterator<E> iterator() {
        synchronized (observers) {
            return new b.a<>(new ArrayList<>(observers));
        }
    }

    /** Iterates over the observers present when it was made. */
    public static class ObserverIterator<E> implements Iterator<E> {
        private final ArrayList<E> items;
        private int index;

        ObserverIterator(ArrayList<E> items) {
            this.items = items;
        }

        @Override
        public final boolean hasNext() {
            return index < items.size();
        }

        @Override
        public final E next() {
            if (index >= items.size()) {
                throw new NoSuchElementException();
            }
            return items.get(index++);
        }
    }

    /**
     * Tells the observers that what they observe changed (DataSavingsFragment after resetting the
     * compression counters). The list knows no method of its observers to call, so nothing is told.
     */
    public void notifyChanged() {
    }
}
