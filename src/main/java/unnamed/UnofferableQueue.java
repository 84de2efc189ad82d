/*
 * Base for QueueDisposable types that do not allow offer: offer always throws
 * UnsupportedOperationException.
 */
package unnamed;


public abstract class UnofferableQueue<T> implements QueueDisposable<T> {
    @Override
    public final boolean offer(T element) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
