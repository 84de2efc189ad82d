/*
 * An ASN.1 primitive value holding raw bytes. It reports its encoded length, writes itself under
 * tag 22, and compares and hashes by content.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class OctetStringValue extends ByteBody {
    public final byte[] data;

    public OctetStringValue(byte[] bytes) {
        this.data = bytes;
    }

    @Override // ByteBody
    public final boolean isConstructed() {
        return false;
    }

    @Override // ByteBody
    public final int encodedLength() {
        int length = this.data.length;
        // One tag byte, then the length field, then the bytes. For example, 5 data bytes with a
        // one-byte length field give 1 + 1 + 5 = 7.
        return LengthEncoder.encodedLengthSize(length) + 1 + length;
    }

    @Override // ByteBody
    public final void encode(Asn1OutputStream asn1OutputStream, boolean withTag) throws IOException {
        asn1OutputStream.writePrimitive(this.data, 22, withTag);
    }

    @Override // ByteBody
    public final boolean asn1Equals(ByteBody byteBody) {
        if (!(byteBody instanceof OctetStringValue)) {
            return false;
        }
        // Equal only to another OctetStringValue holding the same bytes in the same order.
        return Arrays.equals(this.data, ((OctetStringValue)byteBody).data);
    }

    public final int hashCode() {
        return ByteArrayHelper.hash(this.data);
    }

    public final String toString() {
        return ByteStrings.fromBytes(this.data);
    }
}
