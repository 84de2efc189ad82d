package unnamed;

/**
 * A nested message of the sync device record (ProtoBodyWriter and MixedFieldMessage, field 6 of
 * the device message): fields 0 to 4 are strings.
 */
public final class MessageField extends ProtoMessage {
    public MessageField() {
        super();
    }

    /** The other record's value wins where set. */
    @Override
    public final Integer mergeValue(Integer other, Integer current) {
        return other != null ? other : current;
    }
}
