package org.chromium.base;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Stands in for the browser engine's observer list, under the shortened name the code uses. An
 * observer is held once; iteration runs over the observers present when it starts, so observers
 * may add or remove themselves while being notified.
 */
public class b<E> implements Iterable<E> {
    private final ArrayList<E> observers = new ArrayList<>();

    public final boolean b(E observer) {
        if (observer == null || observers.contains(observer)) {
            return false;
        }
        return observers.add(observer);
    }

    public final boolean c(E observer) {
        return observers.remove(observer);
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
        observers.clear();
    }

    public final boolean isEmpty() {
        return observers.isEmpty();
    }

    @Override
    public final Iterator<E> iterator() {
        return new a<>(new ArrayList<>(observers));
    }

    /** The iterator the list hands out. */
    public static class a<E> implements Iterator<E> {
        private final ArrayList<E> items;
        private int index;

        a(ArrayList<E> items) {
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
}
