package unnamed;

/** Takes two values at once (a value and the event it came with). */
public interface PairConsumer<A, B> {
    void accept(A value, B event);
}
