/*
 * A list type that is also marked RandomAccess, with added clear, sealed-state and offset
 * operations.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface RandomAccessList<E> extends List<E>, RandomAccess {
    void clearAll();

    boolean isSealed();

    RandomAccessList<E> withOffset(int i);
}
