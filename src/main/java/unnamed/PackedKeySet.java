/*
 * Converts a key set between Java arrays and an ASN.1 DER sequence. The encoded form is a SEQUENCE
 * of five parts, in order: a version INTEGER or an object identifier, the threshold INTEGER, a
 * SEQUENCE of public-key OCTET STRINGs, a SEQUENCE of signature OCTET STRINGs, and a SEQUENCE
 * wrapping the single seed OCTET STRING. One constructor builds it from short arrays with version
 * 0. The other parses that layout, and toASN1Primitive writes it back in the same order.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;

public final class PackedKeySet extends ASN1Object {

    public ASN1Integer version;

    public final ASN1Integer threshold;

    /**
     * Set only by the parsing constructor when the first element is not an INTEGER; in that case
     * it takes the version's place in the encoding.
     */
    public ASN1ObjectIdentifier optionalTag;

    public final byte[][] publicKeys;

    public final byte[][] signatures;

    public final byte[] seed;

    /**
     * Sets version to 0 and leaves optionalTag null, so the encoding of an object built this way
     * begins with INTEGER 0.
     */
    public PackedKeySet(int threshold, short[][] publicKeys, short[][] signatures, short[] seed) {
        super();
        this.version = new ASN1Integer(0L);
        this.threshold = new ASN1Integer(threshold);
        this.publicKeys = CommonUtils.toByteArrays(publicKeys);
        this.signatures = CommonUtils.toByteArrays(signatures);
        this.seed = CommonUtils.toByteArray(seed);
    }

    /**
     * Reads elements 0 to 4 by position. Exactly one of version and optionalTag is set here, and
     * any element of the seed sequence after the first is ignored.
     */
    public PackedKeySet(
            ASN1Sequence seq) {

        if (seq.getObjectAt(0) instanceof ASN1Integer) {
            version = ASN1Integer.getInstance(seq.getObjectAt(0));
        } else {
            this.optionalTag = ASN1ObjectIdentifier.getInstance(seq.getObjectAt(0));
        }
        threshold = ASN1Integer.getInstance(seq.getObjectAt(1));

        ASN1Sequence s1 = ASN1Sequence.getInstance(seq.getObjectAt(2));
        publicKeys = new byte[s1.size()][];

        for (int i = 0; i < s1.size(); i++) {
            publicKeys[i] = ASN1OctetString.getInstance(s1.getObjectAt(i)).getOctets();
        }

        ASN1Sequence s2 = (ASN1Sequence) seq.getObjectAt(3);
        signatures = new byte[s2.size()][];

        for (int i = 0; i < s2.size(); i++) {
            signatures[i] = ASN1OctetString.getInstance(s2.getObjectAt(i)).getOctets();
        }

        seed = ASN1OctetString.getInstance(((ASN1Sequence) seq.getObjectAt(4)).getObjectAt(0)).getOctets();
    }

    @Override
    public final ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector v = new ASN1EncodableVector();

        // Falls back to optionalTag only when version is null, which happens only after parsing a
        // sequence whose first element was an identifier.
        v.add(version != null ? version : optionalTag);

        v.add(threshold);

        ASN1EncodableVector t = new ASN1EncodableVector();

        for (int i = 0; i < publicKeys.length; i++) {
            t.add(new DEROctetString(publicKeys[i]));
        }

        v.add(new DERSequence(t));

        t = new ASN1EncodableVector();
        for (int i = 0; i < signatures.length; i++) {
            t.add(new DEROctetString(signatures[i]));
        }

        v.add(new DERSequence(t));

        t = new ASN1EncodableVector();
        t.add(new DEROctetString(seed));

        v.add(new DERSequence(t));
        return new DERSequence(v);
    }

}
