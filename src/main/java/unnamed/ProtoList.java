package unnamed;

/**
 * A repeated field's list as RepeatedFieldMerger and RepeatedListSchema read it: the MergeableList
 * of the protobuf runtime copy, where makeImmutable is freeze.
 */
public interface ProtoList<E> extends MergeableList<E> {
    default void makeImmutable() {
        freeze();
    }

    @Override
    ProtoList<E> copyWithCapacity(int capacity);
}
