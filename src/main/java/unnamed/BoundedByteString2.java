/*
 * Byte string over a byte array that exposes only its first length bytes, with both bounds-checked
 * and unchecked access.
 */
package unnamed;

public final class BoundedByteString2 extends ArrayByteString {
    public final int length;

    @Override
    public void onInit() {

    }

    public BoundedByteString2(byte[] bytes, int length) {
        super(bytes);
        ByteStringBase.checkRange(0, length, bytes.length);
        this.length = length;
    }

    @Override
    public byte byteAt(int index) {
        int length = this.length;
        // Negative when index < 0 or index >= length.
        if ((length - (index + 1) | index) < 0) {
            // Example: with length 4, index 4 gives 4 - 5 = -1, which is negative, so the "Index >
            // length" error is thrown; index 3 gives 0 | 3 = 3 and passes.
            if (index < 0) {
                throw new ArrayIndexOutOfBoundsException(StringUtils.concat(22, "Index < 0: ", index));
            }

            throw new ArrayIndexOutOfBoundsException(MessageDecoders.format(40, "Index > length: ", index, ", ", length));
        }

        return this.bytes[index];
    }

    @Override
    public byte unsafeByteAt(int index) {
        // There is no bounds check, so callers must keep index within 0 to length - 1, because the
        // array may be longer than length.
        return this.bytes[index];
    }

    @Override
    public int size() {
        return length;
    }
}
