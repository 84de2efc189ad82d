package unnamed;

/**
 * The raw schema of a message class (RawMessageInfoWrapper): the class, its info string and the
 * objects the string refers to. flags is the info string's first value, read as RawMessageInfo
 * reads it (bit 1: syntax 1, not 2; bit 2: message-set wire format).
 */
public final class RawSchemaInfo {
    public final Class<?> messageClass;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public RawSchemaInfo(Class<?> messageClass, String info, Object[] objects) {
        this.messageClass = messageClass;
        this.info = info;
        this.objects = objects;
        // A first char below 0xD800 is the value itself; chars at or above it carry 13 bits each
        // and continue into the next char, the last one (below 0xD800) adding its full value.
        char first = info.charAt(0);
        if (first < '\ud800') {
            this.flags = first;
            return;
        }
        int value = first & 0x1fff;
        int index = 1;
        int shift = 13;
        char next;
        while ((next = info.charAt(index++)) >= '\ud800') {
            value |= (next & 0x1fff) << shift;
            shift += 13;
        }
        this.flags = value | next << shift;
    }
}
