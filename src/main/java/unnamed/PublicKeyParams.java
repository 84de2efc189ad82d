package unnamed;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;

/**
 * The ASN.1 body of a McEliece public key, as SubjectPublicKeyInfo carries it: SEQUENCE { n INTEGER,
 * t INTEGER, g OCTET STRING } with the code length, the error capability and the encoded generator
 * matrix.
 */
public final class PublicKeyParams extends ASN1Object {
    public final int length;
    public final int errorCapability;
    public final EncodableValue generatorMatrix;

    public PublicKeyParams(int length, int errorCapability, EncodableValue generatorMatrix) {
        this.length = length;
        this.errorCapability = errorCapability;
        this.generatorMatrix = generatorMatrix;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(new ASN1Integer(length));
        v.add(new ASN1Integer(errorCapability));
        byte[] matrix;
        try {
            matrix = generatorMatrix.toPrimitive().getEncoded("DER");
        } catch (IOException e) {
            throw new IllegalStateException("generator matrix not encodable: " + e.getMessage());
        }
        v.add(new DEROctetString(matrix));
        return new DERSequence(v);
    }
}
