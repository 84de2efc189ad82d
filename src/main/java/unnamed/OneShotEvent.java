package unnamed;

/**
 * A value handed to the view once: the first binding that takes it sets handled, so binding the
 * same state again does not act on it twice.
 */
public final class OneShotEvent<T> {
    public final T content;
    public boolean handled;

    public OneShotEvent(T content) {
        this.content = content;
    }
}
