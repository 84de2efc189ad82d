package unnamed;

/**
 * A queue between an operator and the one draining it: offer adds at the tail, poll takes from the
 * head (null when empty) and may fail with the error of a fused upstream.
 */
public interface SimpleQueue<T> {
    boolean offer(T value);

    T poll() throws Exception;

    boolean isEmpty();

    void clear();
}
