/*
 * Holds two ints and a GF2Matrix and converts them to and from a three-element ASN.1 sequence. The
 * sequence holds two integers followed by an octet string with the matrix's encoding. The decoding
 * constructor reads elements 0, 1 and 2 by position, so their order must match toPrimitive.
 */
package unnamed;

import org.bouncycastle.pqc.math.linearalgebra.GF2Matrix;

public final class IntPairSequence
    implements Encodable
{
    public final int   first;
    public final int   second;
    public final GF2Matrix payload;

    public IntPairSequence(
        int    first,
        int    second,
        GF2Matrix payload)
    {
        this.first = first;
        this.second = second;
        this.payload = new GF2Matrix(payload);
    }

    public IntPairSequence(
        EncodedCollection  seq)
    {
        this.first = ((Asn1Integer)seq.getObjectAt(0)).intValue();
        this.second = ((Asn1Integer)seq.getObjectAt(1)).intValue();
        // Rebuilds the matrix from the raw bytes of element 2, the counterpart of the octet string
        // written by toPrimitive.
        this.payload = new GF2Matrix(((Asn1Object)seq.getObjectAt(2)).contents);
    }

    @Override
    public final ByteBody toPrimitive()
    {
        EncodableVector  v = new EncodableVector();

        v.add(new Asn1Integer(first));
        v.add(new Asn1Integer(second));
        v.add(new DerOctetString2(payload.getEncoded()));

        return new DerSequence(v);
    }
}
