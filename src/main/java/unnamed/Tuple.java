package unnamed;

import java.util.Objects;

/**
 * Two values, such as a feed backend and one of its category ids.
 */
public final class Tuple {
    public final Object first;
    public final Object second;
    /** Which parts of the selection the tuple carries, as bits. */
    public final int flags;

    public Tuple(Object first, Object second, int flags) {
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof Tuple)) {
            return false;
        }
        Tuple that = (Tuple) other;
        return Objects.equals(first, that.first) && Objects.equals(second, that.second);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(first, second);
    }

    @Override
    public final String toString() {
        return "(" + first + ", " + second + ")";
    }
}
