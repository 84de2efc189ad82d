package unnamed;

import java.util.Arrays;

/**
 * An ASN.1 OCTET STRING: its contents, by which it is compared and hashed. The DER form and the
 * constructed (indefinite-length) form extend it.
 */
public abstract class Asn1Object extends ByteBody {
    public final byte[] contents;

    public Asn1Object(byte[] contents) {
        if (contents == null) {
            throw new NullPointerException("'contents' cannot be null");
        }
        this.contents = contents;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(contents);
    }

    @Override
    public boolean asn1Equals(ByteBody other) {
        return other instanceof Asn1Object && Arrays.equals(contents, ((Asn1Object) other).contents);
    }
}
