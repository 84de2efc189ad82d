package unnamed;

/**
 * The device's display as the sync device record describes it (ProtoBodyWriter, field 12 of the
 * device message): field 0 a float, fields 1 and 2 ints, field 3 the display mode message.
 */
public final class DisplayInfo extends ProtoMessage {
    public DisplayInfo() {
        super();
    }

    /** The other record's value wins where set. */
    @Override
    public final Integer mergeValue(Integer other, Integer current) {
        return other != null ? other : current;
    }
}
