package unnamed;

/**
 * A queue that is only added to and then drained once: values in arrays of four, the fifth slot of
 * each array linking to the next. head is the first array.
 */
public final class LinkedArrayQueue<T> {
    private static final int CAPACITY = 4;

    public final Object[] head = new Object[CAPACITY + 1];
    private Object[] tail = head;
    private int offset;

    public void add(T value) {
        if (offset == CAPACITY) {
            Object[] next = new Object[CAPACITY + 1];
            tail[CAPACITY] = next;
            tail = next;
            offset = 0;
        }
        tail[offset++] = value;
    }

    /**
     * Hands the queued values to actual, in order, up to a completion or error, which is handed on
     * too; true when one was met (the stream is over).
     */
    @SuppressWarnings("unchecked")
    public boolean drainTo(DownstreamObserver<? super T> actual) {
        for (Object[] array = head; array != null; array = (Object[]) array[CAPACITY]) {
            for (int i = 0; i < CAPACITY; i++) {
                Object item = array[i];
                if (item == null) {
                    break;
                }
                if (item == NotificationLite.COMPLETE) {
                    actual.onComplete();
                    return true;
                }
                if (item instanceof NotificationLite.ErrorNotification) {
                    actual.onError(((NotificationLite.ErrorNotification) item).error);
                    return true;
                }
                actual.onNext((T) item);
            }
        }
        return false;
    }
}
