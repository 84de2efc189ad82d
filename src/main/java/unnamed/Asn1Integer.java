package unnamed;

import java.io.IOException;
import java.math.BigInteger;
import java.util.Arrays;

/**
 * An ASN.1 INTEGER (tag 2): its value as the shortest two's-complement big-endian bytes.
 */
public class Asn1Integer extends ByteBody {
    public final byte[] bytes;

    public Asn1Integer(long value) {
        this.bytes = BigInteger.valueOf(value).toByteArray();
    }

    public Asn1Integer(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public final BigInteger getValue() {
        return new BigInteger(this.bytes);
    }

    public final int intValue() {
        return getValue().intValue();
    }

    @Override
    public final boolean asn1Equals(ByteBody other) {
        return other instanceof Asn1Integer && Arrays.equals(this.bytes, ((Asn1Integer) other).bytes);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.bytes);
    }

    @Override
    public final void encode(Asn1OutputStream out, boolean withTag) throws IOException {
        out.writePrimitive(this.bytes, 2, withTag);
    }

    @Override
    public final int encodedLength() {
        return 1 + LengthEncoder.lengthSize(this.bytes.length) + this.bytes.length;
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public final String toString() {
        return getValue().toString();
    }
}
