/*
 * Holds a byte string as a primitive ASN.1-style value. Equality and hashing go by content, and
 * encoding writes the bytes as one primitive element with a fixed tag number, whose total size
 * encodedLength predicts.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class ByteStringValue extends ByteBody {
    /**
     * The array is stored as passed, not copied, so later changes by the caller show up in
     * equality, hashing and output.
     */
    public final byte[] data;

    public ByteStringValue(byte[] data) {
        this.data = data;
    }

    @Override // unnamed.ByteBody
    public final boolean asn1Equals(ByteBody q) {
        if (!(q instanceof ByteStringValue)) {
            return false;
        }
        return Arrays.equals(this.data, ((ByteStringValue) q).data);
    }

    @Override // unnamed.ByteBody
    public final int hashCode() {
        return ByteArrayHelper.hashOf(this.data);
    }

    @Override // unnamed.ByteBody
    public final void encode(Asn1OutputStream q, boolean withTag) throws IOException {
        q.writePrimitive(this.data, 26, withTag);
    }

    @Override // unnamed.ByteBody
    public final int encodedLength() {
        byte[] bytes = this.data;
        // The size is one tag byte, then the length field, then the content. For example, 10 bytes
        // give 1 + lengthOf(10) + 10, which is 12 if the length fits in one byte.
        return LengthEncoder.lengthOf(bytes.length) + 1 + bytes.length;
    }

    @Override // unnamed.ByteBody
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public final String toString() {
        return ByteStrings.fromBytes(this.data);
    }
}
