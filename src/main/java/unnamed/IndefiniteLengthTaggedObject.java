/*
 * Encodes a context-specific tagged ASN.1 value in BER indefinite-length form: an identifier, a
 * 0x80 length byte, the contents, then two zero end-of-contents bytes. Explicit tagging writes the
 * inner object whole with its own tag. Implicit tagging writes the inner object's elements
 * directly, turning octet strings, collections and sets into an element enumeration.
 */
package unnamed;

import java.io.IOException;
import java.util.Enumeration;

public final class IndefiniteLengthTaggedObject extends TaggedObjectBase {
    public IndefiniteLengthTaggedObject(boolean explicit, int tagNumber, Encodable object) {
        super(explicit, tagNumber, object);
    }

    @Override
    public final void encode(Asn1OutputStream out, boolean withTag) throws IOException {
        // 160 is 0xA0, the context-specific class with the constructed bit set.
        out.writeIdentifier(160, this.tagNumber, withTag);
        out.writeByte(128);
        boolean explicit = this.explicit;
        Encodable encodable = this.object;
        if (!explicit) {
            Enumeration elements;
            if (encodable instanceof Asn1Object) {
                if (encodable instanceof ConstructedOctetString) {
                    elements = ((ConstructedOctetString) encodable).objectEnumeration();
                } else {
                    Asn1Object octetString = (Asn1Object) encodable;
                    // A plain octet string is rewrapped as a constructed octet string over its
                    // contents, so it can be enumerated like one.
                    elements = new ConstructedOctetString(octetString.contents, null).objectEnumeration();
                }
            } else if (encodable instanceof EncodedCollection) {
                elements = ((EncodedCollection) encodable).getObjects();
            } else {
                if (!(encodable instanceof DerSet)) {
                    // Other inner types throw after the identifier and length byte have already
                    // been written.
                    throw new EncodingFailureException("not implemented: ".concat(encodable.getClass().getName()));
                }
                DerSet elementSet = (DerSet) encodable;
                elementSet.getClass();
                elements = java.util.Collections.enumeration(java.util.Arrays.asList(elementSet.elements));
            }
            out.writeElements(elements);
        } else {
            out.writeEncodable(encodable.toPrimitive(), true);
        }
        out.writeByte(0);
        out.writeByte(0);
    }

    @Override
    public final int encodedLength() throws IOException {
        // For explicit tagging the length is the identifier length, plus the length field for the
        // content, plus the content itself.
        int j = this.object.toPrimitive().encodedLength();
        if (!this.explicit) {
            return LengthEncoder.identifierLength(this.tagNumber) + j + (-1);
        }
        int b = LengthEncoder.identifierLength(this.tagNumber);
        return LengthEncoder.lengthFieldLength(j) + b + j;
    }

    @Override
    public final boolean isConstructed() {
        return this.explicit || this.object.toPrimitive().isConstructed();
    }
}
