package unnamed;

/**
 * Comparable has no type argument, so compareTo accepts any Object.
 */
public interface OrderedItem extends Comparable {
    FieldKind getDescriptor();

    int getSortKey();

    boolean isComplete();
}
