package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * An object with an ASN.1 form that can write itself out: its primitive (toPrimitive) is encoded
 * by name, "DER" and "DL" in those forms, any other name in the basic one.
 */
public abstract class EncodableObject implements Encodable {

    /**
     * This object's primitive; toAsnPrimitive is the same under the name some objects give it, and
     * each calls the other by default: a subclass overrides one of the two.
     */
    @Override
    public ByteBody toPrimitive() {
        return toAsnPrimitive();
    }

    public ByteBody toAsnPrimitive() {
        return toPrimitive();
    }

    /** This object's basic encoding. */
    public byte[] getEncoded() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Asn1OutputStream.create(out, "BER").writeObject(this);
        return out.toByteArray();
    }

    /** This object's encoding by name (Asn1OutputStream.create picks the writer). */
    public byte[] getEncoded(String encoding) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Asn1OutputStream.create(out, encoding).writeObject(this);
        return out.toByteArray();
    }

    @Override
    public int hashCode() {
        return toPrimitive().hashCode();
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof Encodable && toPrimitive().equals(((Encodable) other).toPrimitive());
    }
}
