package unnamed;

import java.util.List;
import java.util.NoSuchElementException;

/**
 * A read-only list iterator over an immutable list, by index, starting before the given
 * position.
 */
public final class ImmutableListIterator<E> extends ReadOnlyListIterator<E> {
    public final List<E> list;
    public final int size;
    public int position;

    public ImmutableListIterator(List<E> list, int position) {
        int size = list.size();
        if (position < 0 || position > size) {
            throw new IndexOutOfBoundsException("index (" + position + ") must be between 0 and size (" + size + ")");
        }
        this.list = list;
        this.size = size;
        this.position = position;
    }

    @Override
    public boolean hasNext() {
        return position < size;
    }

    @Override
    public E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return list.get(position++);
    }

    @Override
    public boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public E previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return list.get(--position);
    }

    @Override
    public int nextIndex() {
        return position;
    }

    @Override
    public int previousIndex() {
        return position - 1;
    }

    public boolean hasNextElement() {
        return hasNext();
    }

    public E nextElement() {
        return next();
    }
}
