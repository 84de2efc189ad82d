/*
 * Keeps HeapNode elements in an array-backed binary min-heap ordered by compareTo, each element
 * holding its own slot index and owner so it can be removed from any position. add puts an element
 * at the end and sifts it up; removeAt and poll fill the emptied slot with the last element and
 * restore order; swap keeps each stored index equal to its slot.
 */
package unnamed;

import java.util.Arrays;

public class IndexedHeap<T extends HeapNode & Comparable<? super T>> implements HeapOwner {
    private volatile int _size = 0;
    public T[] heap;

    public final void add(HeapEntry entry) {
        entry.setOwner((HeapOwner) this);
        if (heap == null) {
            // Storage starts at four slots and doubles when full: 4, 8, 16 and so on.
            heap = (T[]) new HeapNode[4];
        } else if (_size >= heap.length) {
            heap = Arrays.copyOf(heap, _size * 2);
        }
        heap[_size] = (T) entry;
        entry.index = _size;
        _size = _size + 1;
        // Adding 2 to [1, 5, 3] puts it at slot 3, swaps it with 5 at slot 1, then stops under 1,
        // giving [1, 2, 3, 5].
        for (int i = entry.index; i > 0; ) {
            int parent = (i - 1) / 2;
            if (heap[parent].compareTo(heap[i]) > 0) {
                swap(i, parent);
                i = parent;
            } else {
                return;
            }
        }
    }

    public final T poll() {
        synchronized (this) {
            if (_size > 0) {
                return removeAt(0);
            }
            return null;
        }
    }

    /**
     * index must be below the current size.
     */
    public final T removeAt(int index) {
        T[] array = heap;
        _size--;
        // The last element fills slot index, then sifts up if it is smaller than its parent and down
        // otherwise. Removing the last slot needs no reordering.
        if (index < _size) {
            swap(index, _size);
            int parent = (index - 1) / 2;
            if (index > 0 && array[index].compareTo(array[parent]) < 0) {
                swap(index, parent);
                int slot = parent;
                while (slot > 0) {
                    int slotParent = (slot - 1) / 2;
                    if (array[slotParent].compareTo(array[slot]) > 0) {
                        swap(slot, slotParent);
                        slot = slotParent;
                    } else {
                        break;
                    }
                }
            } else {
                // Moves toward the smaller child and stops on ties: removeAt(0) on [1, 4, 2, 7, 5]
                // moves 5 to the top, swaps it with 2 and returns 1, leaving [2, 4, 5, 7].
                int pos = index;
                while (true) {
                    int child = (pos * 2) + 1;
                    if (child >= _size) {
                        break;
                    }
                    int right = child + 1;
                    if (right < _size && array[right].compareTo(array[child]) < 0) {
                        child = right;
                    }
                    if (array[pos].compareTo(array[child]) <= 0) {
                        break;
                    }
                    swap(pos, child);
                    pos = child;
                }
            }
        }
        T removed = array[_size];
        removed.setOwner(null);
        removed.setIndex(-1);
        array[_size] = null;
        return removed;
    }

    public final void swap(int i, int j) {
        T[] array = heap;
        T first = array[i];
        T second = array[j];
        array[j] = first;
        array[i] = second;
        array[i].setIndex(i);
        array[j].setIndex(j);
    }

    public final boolean isEmpty() {
        return _size == 0;
    }
}
