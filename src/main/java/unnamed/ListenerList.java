package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A list of listeners that may be changed while it is being iterated. A listener is held once.
 * Removing during an iteration leaves a null in its slot, and the slots are compacted when the last
 * iteration ends; listeners added during an iteration are not seen by it.
 */
public class ListenerList<E> implements Iterable<E> {

    /** Something done to each listener of a list. */
    public interface Event<L> {
        void invoke(L listener);
    }

    /** An event that a list hands to each of its listeners. */
    public interface ListenerEvent<L> extends Event<L> {
    }

    public final ArrayList<E> listeners = new ArrayList<>();
    /** The number of listeners held. */
    public int count;
    public int iterationDepth;
    public boolean needsCompact;

    public final boolean add(E listener) {
        if (listener == null || listeners.contains(listener)) {
            return false;
        }
        listeners.add(listener);
        count++;
        return true;
    }

    public final boolean addObserver(E listener) {
        return add(listener);
    }

    public final boolean addListener(E listener) {
        return add(listener);
    }

    public final boolean b(E listener) {
        return add(listener);
    }

    public final boolean remove(E listener) {
        if (listener == null) {
            return false;
        }
        int index = listeners.indexOf(listener);
        if (index == -1) {
            return false;
        }
        if (iterationDepth == 0) {
            listeners.remove(index);
        } else {
            needsCompact = true;
            listeners.set(index, null);
        }
        count--;
        return true;
    }

    public final boolean removeObserver(E listener) {
        return remove(listener);
    }

    public final boolean removeListener(E listener) {
        return remove(listener);
    }

    public final boolean c(E listener) {
        return remove(listener);
    }

    public final boolean isEmpty() {
        return count == 0;
    }

    public final void clear() {
        count = 0;
        if (iterationDepth == 0) {
            listeners.clear();
            return;
        }
        for (int i = 0; i < listeners.size(); i++) {
            listeners.set(i, null);
        }
        needsCompact = true;
    }

    @Override
    public final Iterator<E> iterator() {
        return new ListenerIterator<>();
    }

    final void endIteration() {
        iterationDepth--;
        if (iterationDepth <= 0 && needsCompact) {
            needsCompact = false;
            for (int i = listeners.size() - 1; i >= 0; i--) {
                if (listeners.get(i) == null) {
                    listeners.remove(i);
                }
            }
        }
    }

    /** Walks the listeners held when it was made, skipping those removed since. */
    public class Cursor<T> implements Iterator<T> {
        public final int end;
        public int index;
        public boolean done;

        public Cursor() {
            iterationDepth++;
            end = listeners.size();
        }

        private void finish() {
            if (!done) {
                done = true;
                endIteration();
            }
        }

        @Override
        public final boolean hasNext() {
            int i = index;
            while (i < end && listeners.get(i) == null) {
                i++;
            }
            if (i < end) {
                return true;
            }
            finish();
            return false;
        }

        @Override
        @SuppressWarnings("unchecked")
        public final T next() {
            while (index < end && listeners.get(index) == null) {
                index++;
            }
            if (index < end) {
                return (T) listeners.get(index++);
            }
            finish();
            throw new NoSuchElementException();
        }

        @Override
        public final void remove() {
            throw new UnsupportedOperationException();
        }
    }

    public class ListenerIterator<T> extends Cursor<T> {
    }
}
