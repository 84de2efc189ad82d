package unnamed;

import java.util.List;

/**
 * A repeated field's list in the protobuf runtime copy: mutable until frozen with its message;
 * merging into a frozen list first copies it with room for both.
 */
public interface MergeableList<E> extends List<E> {
    void freeze();

    boolean isMutable();

    MergeableList<E> copyWithCapacity(int capacity);
}
