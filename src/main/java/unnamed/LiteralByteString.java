/*
 * Holds a byte sequence in a plain array and carries out the byte-string operations on it
 * directly: indexing, size, hashing, equality, a short display form, decoding and UTF-8 checking.
 * The array passed to the constructor is stored as is, not copied, so later changes by the caller
 * show through. Equality first tries cheap checks (identity, type, size, cached hashes) and falls
 * back to a byte-by-byte comparison only when they cannot decide.
 */
package unnamed;

import java.nio.charset.Charset;

public class LiteralByteString extends ByteString {
    public final byte[] bytes;

    public LiteralByteString(byte[] bytes) {
        // A null array is rejected at construction, so every later method can index the array
        // without a check.
        if (bytes == null) {
            throw new NullPointerException();
        }
        this.bytes = bytes;
    }

    @Override // unnamed.ByteString
    public byte byteAt(int i) {
        return this.bytes[i];
    }

    @Override // unnamed.ByteString
    public byte internalByteAt(int i) {
        return this.bytes[i];
    }

    @Override // unnamed.ByteString
    public int size() {
        return this.bytes.length;
    }

    /**
     * Folds the first length bytes into the running hash, times 31 per step. Bytes are signed, so
     * 0xFF adds -1. For example, hash = 0 over {1, 2} gives 0*31+1 = 1, then 1*31+2 = 33.
     */
    @Override // unnamed.ByteString
    public final int partialHash(int hash, int length) {
        byte[] bytes = this.bytes;
        Charset charset = Encodings.UTF_8;
        for (int index = 0; index < length; index++) {
            hash = (hash * 31) + bytes[index];
        }
        return hash;
    }

    @Override // unnamed.ByteString
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ByteString)) {
            return false;
        }
        // Different sizes settle inequality at once, and two empty strings of any kind count as
        // equal.
        if (size() != ((ByteString) obj).size()) {
            return false;
        }
        if (size() == 0) {
            return true;
        }
        if (!(obj instanceof LiteralByteString)) {
            // Other byte-string kinds are asked to compare themselves against this one, so the
            // outcome does not depend on which side equals was called on.
            return obj.equals(this);
        }
        LiteralByteString literalByteString = (LiteralByteString) obj;
        int thisHash = this.hash;
        int otherHash = literalByteString.hash;
        // The cached hashes can only prove inequality when both are nonzero and differ; a zero on
        // either side skips this shortcut.
        if (thisHash != 0 && otherHash != 0 && thisHash != otherHash) {
            return false;
        }
        int length = size();
        if (length > literalByteString.size()) {
            throw new IllegalArgumentException("Length too large: " + length + size());
        } else if (length > literalByteString.size()) {
            throw new IllegalArgumentException(MessageDecoders.buildString(59, "Ran off end of other: 0, ", length, ", ", literalByteString.size()));
        } else {
            // The other string's onInit hook runs before its bytes are read; this class's version
            // does nothing.
            literalByteString.onInit();
            int thisIndex = 0;
            int otherIndex = 0;
            // Both indices start at 0 and move in step, so the loop compares byte i with byte i
            // until a mismatch or the end.
            while (thisIndex < length) {
                if (this.bytes[thisIndex] != literalByteString.bytes[otherIndex]) {
                    return false;
                }
                thisIndex++;
                otherIndex++;
            }
            return true;
        }
    }

    @Override // unnamed.ByteString
    public final LiteralByteString substringForDisplay() {
        int length = ByteString.checkRange(0, 47, size());
        return length == 0 ? ByteString.EMPTY : new BoundedByteString2(this.bytes, length);
    }

    @Override // unnamed.ByteString
    public final String toStringInternal(Charset charset) {
        // Decodes the whole array, from 0 to size, with the charset the caller passes.
        return new String(this.bytes, 0, size(), charset);
    }

    @Override // unnamed.ByteString
    public final boolean isValidUtf8() {
        int size = size();
        // The string counts as valid UTF-8 only when the validator returns 0 for the full range 0
        // to size.
        return Utf8.ENCODER.validate(0, size, this.bytes) == 0;
    }

    public void onInit() {
    }
}
