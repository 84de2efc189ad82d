package unnamed;

/**
 * A string group of the sync device record (ProtoBodyWriter, field 2 of the device message;
 * MixedFieldMessage field 2): fields 0 to 3, all strings.
 */
public final class BytesField extends ProtoMessage {
    public BytesField() {
        super();
    }

    /** BytesField has no integer field to combine: the other record's value wins where set. */
    @Override
    public final Integer mergeValue(Integer other, Integer current) {
        return other != null ? other : current;
    }
}
