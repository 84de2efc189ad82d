package unnamed;

/**
 * A source of a current state value (a carousel refresher's record holder, which is a live data
 * and implements this with its getValue()).
 */
public interface StateSource<T> {
    T getValue();
}
