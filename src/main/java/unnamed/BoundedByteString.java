/*
 * A byte string that covers only the first length bytes of its array; byteAt checks the index
 * against that length, while unsafeByteAt skips the check.
 */
package unnamed;

public final class BoundedByteString extends ArrayByteString {
    public final int length;

    public BoundedByteString(byte[] bArr, int i) {
        super(bArr);
        ByteStringBase.checkRange(0, i, bArr.length);
        this.length = i;
    }

    @Override
    public final byte byteAt(int index) {
        int i = length;
        // The result is negative when index is below zero or at least length, so one test covers
        // both bounds; e.g. length 4 and index 4 give -1.
        if (((i - (index + 1)) | index) < 0) {
            if (index < 0) {
                throw new ArrayIndexOutOfBoundsException(NewsFeedUtils.concatInt("Index < 0: ", index));
            }
            throw new ArrayIndexOutOfBoundsException(MojoCodec.concatInts("Index > length: ", index, ", ", i));
        }
        return bytes[index];
    }

    @Override
    public final byte unsafeByteAt(int index) {
        return bytes[index];
    }

    @Override
    public final int size() {
        return length;
    }

    @Override
    public final void onSealed() {
    }
}
