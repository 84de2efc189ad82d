package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * An object with an ASN.1 form (DualKeyParameters): encode builds the primitive that stands for
 * it. Its encodings, equality and hash are those of that primitive.
 */
public abstract class Asn1Element implements Encodable {
    /** The ASN.1 primitive this object encodes to. */
    public abstract ByteBody encode();

    @Override
    public ByteBody toPrimitive() {
        return encode();
    }

    /** The BER encoding. */
    public byte[] getEncoded() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Asn1OutputStream.create(out, "BER").writeObject(this);
        return out.toByteArray();
    }

    /** The encoding in the named form ("DER", "DL"; any other name gives BER). */
    public byte[] getEncoded(String encoding) throws IOException {
        return encode().getEncoded(encoding);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        return other instanceof Encodable && encode().equals(((Encodable) other).toPrimitive());
    }

    @Override
    public int hashCode() {
        return encode().hashCode();
    }
}
