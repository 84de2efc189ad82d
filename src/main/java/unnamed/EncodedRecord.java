/*
 * Holds two integers and five byte arrays and converts them to and from a seven-element sequence.
 * One constructor fills the fields from encodable parts and the other reads them back from a
 * parsed collection. toAsnPrimitive writes integers for flags and count, followed by octet strings
 * for the size and payloads A, C, D and B.
 */
package unnamed;

import org.bouncycastle.pqc.math.linearalgebra.GF2mField;

public final class EncodedRecord extends EncodableObject {
    public final int flags;
    public final int count;
    public final byte[] sizeBytes;
    public final byte[] payloadA;
    public final byte[] payloadB;
    public final byte[] payloadC;
    public final byte[] payloadD;

    public EncodedRecord(int flags, int count, GF2mField sizeHolder, EncodablePart partA, EncodableItem partC, EncodableItem partD, EncodableValue partB) {
        this.flags = flags;
        this.count = count;
        // The size is stored as four little-endian bytes.
        final int i = sizeHolder.getPolynomial();
        // Example: a polynomial of 300 (0x12C) becomes the bytes 44, 1, 0, 0.
        this.sizeBytes = new byte[] { (byte)i, (byte)(i >>> 8), (byte)(i >>> 16), (byte)(i >>> 24) };
        this.payloadA = partA.toBytes();
        this.payloadB = partB.getEncoded();
        this.payloadC = partC.encode();
        this.payloadD = partD.encode();
    }

    public EncodedRecord(final EncodedCollection collection) {
        // Element positions must match toAsnPrimitive's order, where payloadB comes last at index
        // 6; an element of a different type fails the cast with a ClassCastException.
        this.flags = ((AsnInteger)collection.getObjectAt(0)).intValue();
        this.count = ((AsnInteger)collection.getObjectAt(1)).intValue();
        this.sizeBytes = ((AsnOctetString)collection.getObjectAt(2)).octets;
        this.payloadA = ((AsnOctetString)collection.getObjectAt(3)).octets;
        this.payloadC = ((AsnOctetString)collection.getObjectAt(4)).octets;
        this.payloadD = ((AsnOctetString)collection.getObjectAt(5)).octets;
        this.payloadB = ((AsnOctetString)collection.getObjectAt(6)).octets;
    }

    @Override
    public final ByteBody toAsnPrimitive() {
        final EncodableVector vector = new EncodableVector();
        vector.add(new AsnInteger(this.flags));
        vector.add(new AsnInteger(this.count));
        vector.add(new DerOctetString(this.sizeBytes));
        vector.add(new DerOctetString(this.payloadA));
        vector.add(new DerOctetString(this.payloadC));
        vector.add(new DerOctetString(this.payloadD));
        vector.add(new DerOctetString(this.payloadB));
        return new DerSequence(vector);
    }
}
