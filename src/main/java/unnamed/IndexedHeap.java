package unnamed;

import java.util.Arrays;

/**
 * A binary min-heap in an array. The parent of slot i is (i - 1) / 2 and its children are 2i + 1
 * and 2i + 2. Each element records its own slot, and swap keeps that slot current.
 */
public class IndexedHeap<T extends HeapNode & Comparable<? super T>> implements HeapOwner {
    private volatile int _size = 0;
    public T[] heap;

    public final void add(HeapEntry topofstack) {
        topofstack.setOwner((HeapOwner) this);
        if (heap == null) {
            // Starts at 4 slots and doubles when full: 4, 8, 16.
            heap = (T[]) new HeapNode[4];
        } else if (_size >= heap.length) {
            heap = Arrays.copyOf(heap, _size * 2);
        }
        heap[_size] = (T) topofstack;
        topofstack.index = _size;
        _size = _size + 1;
        // Sifts up, moving the new element toward the root while its parent compares greater.
        for (int i = topofstack.index; i > 0; ) {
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
        // Only poll synchronizes. add and removeAt take no lock themselves.
        synchronized (this) {
            if (_size > 0) {
                return removeAt(0);
            }
            return null;
        }
    }

    public final T removeAt(int i) {
        T[] tArr = heap;
        _size--;
        // The last element fills slot i, then sifts up if it is smaller than its parent and down
        // otherwise. Removing the last slot needs no reordering.
        if (i < _size) {
            swap(i, _size);
            int i2 = (i - 1) / 2;
            if (i > 0 && tArr[i].compareTo(tArr[i2]) < 0) {
                swap(i, i2);
                int i3 = i2;
                while (i3 > 0) {
                    int i4 = (i3 - 1) / 2;
                    if (tArr[i4].compareTo(tArr[i3]) > 0) {
                        swap(i3, i4);
                        i3 = i4;
                    } else {
                        break;
                    }
                }
            } else {
                int i5 = i;
                while (true) {
                    int child = (i5 * 2) + 1;
                    if (child >= _size) {
                        break;
                    }
                    int i6 = child + 1;
                    if (i6 < _size && tArr[i6].compareTo(tArr[child]) < 0) {
                        child = i6;
                    }
                    if (tArr[i5].compareTo(tArr[child]) <= 0) {
                        break;
                    }
                    swap(i5, child);
                    i5 = child;
                }
            }
        }
        T c = tArr[_size];
        // The removed element is detached, with a null owner and index -1.
        c.setOwner(null);
        c.setIndex(-1);
        tArr[_size] = null;
        return c;
    }

    public final void swap(int i, int i2) {
        T[] tArr = heap;
        T t = tArr[i];
        T c = tArr[i2];
        tArr[i2] = t;
        tArr[i] = c;
        tArr[i].setIndex(i);
        tArr[i2].setIndex(i2);
    }

    public final boolean isEmpty() {
        return _size == 0;
    }
}
