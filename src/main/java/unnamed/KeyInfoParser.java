package unnamed;

import java.io.IOException;
import java.util.Arrays;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

/**
 * A PKCS#8 private key info: the key's algorithm, the key itself (its DER encoding wrapped in an
 * OCTET STRING), and optionally the attributes ([0], implicit) and the public key ([1], implicit
 * BIT STRING). The version is 1 when a public key is present, 0 otherwise (RFC 5958).
 */
public final class KeyInfoParser extends EncodableObject {
    public final AlgorithmIdentifier privateKeyAlgorithm;
    public final Encodable privateKey;
    public final DerSet attributes;
    public final byte[] publicKey;

    public KeyInfoParser(AlgorithmIdentifier privateKeyAlgorithm, Encodable privateKey, DerSet attributes,
            byte[] publicKey) {
        this.privateKeyAlgorithm = privateKeyAlgorithm;
        this.privateKey = privateKey;
        this.attributes = attributes;
        this.publicKey = publicKey == null ? null : publicKey.clone();
    }

    /** The DER encoding of the whole structure. */
    @Override
    public byte[] getEncoded() throws IOException {
        ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(new ASN1Integer(publicKey != null ? 1 : 0));
        v.add(privateKeyAlgorithm);
        v.add(new DEROctetString(privateKey.toPrimitive().getEncoded("DER")));
        if (attributes != null) {
            v.add(new DERTaggedObject(false, 0, ASN1Primitive.fromByteArray(attributes.getEncoded("DER"))));
        }
        if (publicKey != null) {
            v.add(new DERTaggedObject(false, 1, new DERBitString(publicKey)));
        }
        return new DERSequence(v).getEncoded("DER");
    }

    @Override
    public ByteBody toPrimitive() {
        try {
            return new Encoded(getEncoded());
        } catch (IOException e) {
            throw new IllegalStateException("cannot encode private key info", e);
        }
    }

    /** The structure's DER encoding, written out as it is. */
    private static final class Encoded extends ByteBody {
        private final byte[] der;

        Encoded(byte[] der) {
            this.der = der;
        }

        @Override
        public boolean asn1Equals(ByteBody other) {
            return other instanceof Encoded && Arrays.equals(der, ((Encoded) other).der);
        }

        /** With its tag the whole encoding; without, only the length and the contents. */
        @Override
        public void encode(Asn1OutputStream out, boolean withTag) throws IOException {
            int start = withTag ? 0 : 1;
            out.writeBytes(der, start, der.length - start);
        }

        @Override
        public int encodedLength() {
            return der.length;
        }

        @Override
        public boolean isConstructed() {
            return true;
        }

        @Override
        public int hashCode() {
            return Arrays.hashCode(der);
        }
    }
}
