package unnamed;

import java.io.IOException;
import java.util.Arrays;

/** An ASN.1 OCTET STRING (tag 4) as read back from a sequence: its octets. */
public class AsnOctetString extends ByteBody {
    public final byte[] octets;

    public AsnOctetString(byte[] octets) {
        this.octets = octets.clone();
    }

    @Override
    public final boolean asn1Equals(ByteBody other) {
        return other instanceof AsnOctetString && Arrays.equals(this.octets, ((AsnOctetString) other).octets);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.octets);
    }

    @Override
    public final void encode(Asn1OutputStream out, boolean withTag) throws IOException {
        out.writePrimitive(this.octets, 4, withTag);
    }

    @Override
    public final int encodedLength() {
        return 1 + LengthEncoder.lengthSize(this.octets.length) + this.octets.length;
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }
}
