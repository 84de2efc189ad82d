/*
 * ASN.1 string value that holds raw bytes and writes them as a primitive element. Equality and
 * hashing both go by byte content, so two instances with the same bytes match and hash alike.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class BytesValue extends ByteBody {
    public final byte[] bytes;

    public BytesValue(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public boolean asn1Equals(ByteBody o) {
        if (!(o instanceof BytesValue)) return false;
        byte[] that = ((BytesValue) o).bytes;
        return Arrays.equals(this.bytes, that);
    }

    @Override
    public int hashCode() {
        // Hashes the array contents rather than its identity, matching the Arrays.equals test in
        // asn1Equals.
        return ByteArrayHelper.hash(bytes);
    }

    @Override
    public void encode(Asn1OutputStream asn1OutputStream, boolean first) throws IOException {
        // universal tag 27 (GeneralString)
        asn1OutputStream.writePrimitive(bytes, 27, first);
    }

    @Override
    public int encodedLength() {
        // The total is one tag byte (tag 27 fits in a single identifier octet), plus the bytes
        // needed to encode the content length, plus the content itself.
        int contentLengthSize = LengthEncoder.lengthOf(bytes.length);
        int valueSize = bytes.length;
        return 1 + contentLengthSize + valueSize;
    }

    @Override
    public boolean isConstructed() {
        return false;
    }

    @Override
    public String toString() {
        // Bouncy Castle turns each byte into one char, so the text is not decoded as UTF-8.
        return org.bouncycastle.util.Strings.fromByteArray(bytes);
    }
}
