/*
 * Encodes its elements as a constructed element with tag 48, the ASN.1 SEQUENCE tag. It reports
 * its length as the sum of the elements' primitive encodings plus four octets.
 */
package unnamed;

import java.io.IOException;

public final class IndefiniteLengthSequence extends EncodedCollection {
    public IndefiniteLengthSequence() {
    }

    public IndefiniteLengthSequence(EncodableVector constants2) {
        super(constants2);
    }

    @Override
    public final void encode(Asn1OutputStream out, boolean withTag) throws IOException {
        out.writeConstructed(withTag, 48, contents);
    }

    @Override
    public final int encodedLength() throws IOException {
        // For example, elements whose primitive forms take 3 and 5 octets give 3 + 5 + 4 = 12.
        int size = contents.length;
        int length = 0;
        for (int i = 0; i < size; i++) {
            length += contents[i].toPrimitive().encodedLength();
        }
        // header octets plus the two end-of-contents octets
        return length + 2 + 2;
    }
}
