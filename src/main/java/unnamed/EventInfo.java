package unnamed;

/**
 * An event as the sync device record describes it (ProtoBodyWriter, field 14 of the device
 * message; MixedFieldMessage field 14): field 0 a long, 1 a string, 2 a list, 3 a boolean, 4 and 5
 * longs, 6 a string.
 */
public final class EventInfo extends ProtoMessage {
    public EventInfo() {
        super();
    }

    /** EventInfo has no integer field to combine: the other record's value wins where set. */
    @Override
    public final Integer mergeValue(Integer other, Integer current) {
        return other != null ? other : current;
    }
}
