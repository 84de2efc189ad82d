package unnamed;

/**
 * Comparable has no type argument, so compareTo accepts any Object.
 */
public interface OrderedItem extends Comparable {
    FieldKind getDescriptor();

    int getSortKey();

    boolean isComplete();

    /** Whether a repeated field is written packed, its values in one length-delimited record. */
    boolean isPacked();
}
