package unnamed;

import java.util.List;

/** A list of a message field: changeable until it is made immutable. */
public interface MutableList<E> extends List<E> {
    boolean isModifiable();

    void makeImmutable();

    /** A changeable copy with room for capacity elements. */
    MutableList<E> mutableCopyWithCapacity(int capacity);
}
