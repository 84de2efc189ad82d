/*
 * Holds a signature as two byte strings, r and s, and converts it to and from the ASN.1 sequence
 * of version 0, r and s, with r and s as OCTET STRINGs.
 */
package unnamed;

import java.math.BigInteger;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;

public final class SignatureValue extends ASN1Object {
    public final byte[] r;
    public final byte[] s;

    public SignatureValue(byte r[], byte s[]) {
        // Both arrays are cloned, so later changes to the caller's arrays do not reach this
        // object.
        this.r = Arrays.clone(r);
        this.s = Arrays.clone(s);
    }

    public SignatureValue(ASN1Sequence seq) {
        ASN1Integer version = ASN1Integer.getInstance(seq.getObjectAt(0));
        // Any version other than 0 is rejected, and any elements after s are ignored.
        if (!version.hasValue(BigInteger.valueOf(0))) {
            throw new IllegalArgumentException("unknown version of sequence");
        }

        ASN1OctetString object1 = ASN1OctetString.getInstance(seq.getObjectAt(1));
        r = Arrays.clone(object1.getOctets());
        object1 = ASN1OctetString.getInstance(seq.getObjectAt(2));
        s = Arrays.clone(object1.getOctets());
    }

    @Override
    public final ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector vec = new ASN1EncodableVector();
        // Always writes version 0, which is the only version the parsing constructor accepts.
        vec.add(new ASN1Integer(0));
        vec.add(new DEROctetString(r));
        vec.add(new DEROctetString(s));

        return new DERSequence(vec);
    }
}
