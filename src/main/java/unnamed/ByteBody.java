package unnamed;

import java.io.IOException;

/** An ASN.1 object in its primitive form, as it is written to a stream. */
public abstract class ByteBody extends EncodableObject {
    @Override
    public ByteBody toPrimitive() {
        return this;
    }

    /** This object in DER form; a primitive is already in it. */
    public ByteBody toDerObject() {
        return this;
    }

    /** This object in definite-length form; a primitive is already in it. */
    public ByteBody toDlObject() {
        return this;
    }

    /**
     * This object's encoding by name: "DER" and "DL" write those forms, any other name the basic
     * one (Asn1OutputStream.create picks the writer).
     */
    public final byte[] getEncoded(String encoding) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        Asn1OutputStream.create(out, encoding).writeObject(this);
        return out.toByteArray();
    }

    public abstract boolean asn1Equals(ByteBody other);

    public abstract void encode(Asn1OutputStream out, boolean withTag) throws IOException;

    public abstract int encodedLength() throws IOException;

    public abstract boolean isConstructed();

    @Override
    public abstract int hashCode();

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof Encodable && asn1Equals(((Encodable) other).toPrimitive());
    }

    /**
     * The object one DER encoding holds: a BIT STRING or an OCTET STRING, with a definite length
     * that covers the rest of the bytes.
     */
    public static ByteBody parse(byte[] encoded) throws IOException {
        if (encoded.length < 2) {
            throw new IOException("truncated DER object");
        }
        int tag = encoded[0] & 0xFF;
        int length = encoded[1] & 0xFF;
        int offset = 2;
        if (length > 0x7F) {
            int count = length & 0x7F;
            if (count == 0 || count > 4 || offset + count > encoded.length) {
                throw new IOException("invalid DER length");
            }
            length = 0;
            for (int i = 0; i < count; i++) {
                length = (length << 8) | (encoded[offset++] & 0xFF);
            }
        }
        if (length < 0 || offset + length != encoded.length) {
            throw new IOException("DER length " + length + " does not match the data");
        }
        switch (tag) {
            case 3: {
                if (length < 1) {
                    throw new IOException("BIT STRING without its pad byte");
                }
                byte[] data = new byte[length - 1];
                System.arraycopy(encoded, offset + 1, data, 0, data.length);
                return new DefiniteBitString(data, encoded[offset] & 0xFF);
            }
            case 4: {
                byte[] octets = new byte[length];
                System.arraycopy(encoded, offset, octets, 0, length);
                return new DerOctetString(octets);
            }
            default:
                throw new IOException("unsupported DER tag " + tag);
        }
    }
}
