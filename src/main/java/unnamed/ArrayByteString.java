package unnamed;

/**
 * A byte string over a byte array that subclasses may bound (BoundedByteString keeps only the
 * first bytes): the literal byte string with an unchecked read and a hook run once the string is
 * sealed.
 */
public abstract class ArrayByteString extends LiteralByteString {
    public ArrayByteString(byte[] bytes) {
        super(bytes);
    }

    /** Reads a byte without a range check. */
    public byte unsafeByteAt(int index) {
        return bytes[index];
    }

    /** Called once the string is sealed. */
    public void onSealed() {
    }
}
