/*
 * A list capped at capacity (at least 1) that, once full, makes room by dropping its oldest
 * element; logical index i lives at items[(head + i) % capacity]. head stays 0 until the buffer is
 * full, and remove rotates the storage back to head 0.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;

public final class RingBuffer<E> extends AbstractList<E> {

    public final ArrayList<E> items = new ArrayList<>();
    public final int          capacity;
    public int                head;

    public RingBuffer(int capacity) {
        this.capacity = Math.max(capacity, 1);
    }

    @Override
    public void add(int index, E item) {
        // Indexes past the end are clamped, so add(E) and any larger index append.
        if (index >= size()) {
            index = size();
        }
        if (items.size() < capacity) {
            items.add((head + index) % capacity, item);
        } else if (index == size()) {
            // Appending to a full buffer overwrites the oldest slot at head and moves head on,
            // wrapping to 0.
            items.set(head++, item);
            if (head == capacity) {
                head = 0;
            }
        } else if (index > 0) {
            // Inserting into a full buffer adds the item and then removes the oldest one: with
            // capacity 3 holding A, B, C, add(1, X) leaves X, B, C. Inserting at index 0 of a full
            // buffer changes nothing.
            int nextPos = (head + index) % capacity;
            items.add(nextPos, item);
            if (nextPos <= head) {
                head++;
            }
            items.remove(head);

            if (head == capacity) {
                head = 0;
            }
        }
    }

    @Override
    public void clear() {
        items.clear();
        head = 0;
    }

    @Override
    public E get(int index) {
        return items.get((head + index) % capacity);
    }

    @Override
    public E remove(int index) {
        if (items.size() == capacity && head > 0) {
            // Start the ring-buffer from the beginning for easier removal.
            Collections.rotate(items, -head);
            head = 0;
        }
        return items.remove((head + index) % capacity);
    }

    @Override
    public E set(int index, E item) {
        return items.set((head + index) % capacity, item);
    }

    @Override
    public int size() {
        return items.size();
    }
}
