package unnamed;

/**
 * Items waiting to be delivered, in the order added: a chain of arrays of four items, whose fifth
 * slot links to the next array. Readers walk head and stop at the first empty slot.
 */
public final class ObjectBuffer<T> {
    private static final int CAPACITY = 4;

    public final Object[] head = new Object[CAPACITY + 1];
    private Object[] tail = head;
    private int offset;

    public void add(T item) {
        if (offset == CAPACITY) {
            Object[] next = new Object[CAPACITY + 1];
            tail[CAPACITY] = next;
            tail = next;
            offset = 0;
        }
        tail[offset++] = item;
    }
}
