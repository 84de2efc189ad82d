package unnamed;

/**
 * ProtoBuffer variant that resolves values by preferring a non-null one: the coalesce methods
 * return the first argument unless it is null, while coalesceLongReversed prefers its second
 * argument.
 */
public final class FirstNonNullResolver extends ProtoBuffer {
    @Override
    public final Long identityLong(Long value) {
        return value;
    }

    @Override
    public final Long coalesceLong(Long value, Long fallback) {
        return value != null ? value : fallback;
    }

    @Override
    public final String coalesceString(String value, String fallback) {
        return value != null ? value : fallback;
    }

    @Override
    public final Long coalesceLongReversed(Long value, Long otherwise) {
        return otherwise != null ? otherwise : value;
    }
}
