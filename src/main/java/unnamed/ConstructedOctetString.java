/*
 * Models an ASN.1 constructed OCTET STRING that is written with indefinite length. Its elements
 * are either the objects it was built from or, when none were given, chunks cut on demand from the
 * raw contents. Both encodedLength and encode walk the same enumeration, so the length they report
 * and the bytes they write come from the same element sequence.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * Constructed OCTET STRING, written with indefinite length; without explicit
 * elements the contents are split into chunks of at most {@link #chunkSize} bytes.
 */
public final class ConstructedOctetString
        extends Asn1Object {
    /**
     * Null when the string was built from raw bytes alone, in which case the elements are produced
     * as chunks.
     */
    public final Asn1Object[] objects;
    /**
     * Always 1000; it is the most bytes a generated chunk may hold.
     */
    public final int chunkSize;

    public ConstructedOctetString(byte[] contents) {
        this(contents, null);
    }

    public ConstructedOctetString(byte[] contents, Asn1Object[] objects) {
        super(contents);
        this.objects = objects;
        this.chunkSize = 1000;
    }

    /**
     * Create an OCTET STRING from the concatenated contents of the given objects.
     *
     * @param objects the elements of this string.
     */
    public ConstructedOctetString(Asn1Object[] objects) throws IOException {
        // Concatenation runs before the delegated constructor, so the contents are the elements'
        // bytes joined in array order.
        this(concatenate(objects), objects);
    }

    /**
     * Return the elements of this object.
     *
     * @return the object's elements.
     */
    public Enumeration objectEnumeration() {
        // Each call returns a new enumeration with its own index, so encodedLength and encode can
        // each walk the elements from the start without affecting each other.
        if (objects == null) {
            // we generate chunks dynamically
            return new Enumeration() {
                public int index = 0;

                @Override
                public boolean hasMoreElements() {
                    return (index < contents.length);
                }

                @Override
                public Object nextElement() {
                    if (index >= contents.length) {
                        throw new NoSuchElementException();
                    }

                    // For 2500 content bytes this yields chunks of 1000, 1000 and then 500 bytes,
                    // after which hasMoreElements reports false.
                    int length = Math.min((contents.length - index), chunkSize);
                    byte[] buf = new byte[length];

                    System.arraycopy(contents, index, buf, 0, buf.length);

                    index += length;

                    return new DerOctetString2(buf);
                }
            };
        }
        return new Enumeration() {
            public int index = 0;

            @Override
            public boolean hasMoreElements() {
                return (index < objects.length);
            }

            @Override
            public Object nextElement() {
                if (index >= objects.length) {
                    throw new NoSuchElementException();
                }
                // The element is returned as stored and is not copied.
                return objects[index++];
            }
        };
    }

    private static byte[] concatenate(Asn1Object[] objects) throws IOException {
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();

        int i = 0;
        while (i != objects.length) {
            try {
                bOut.write(objects[i].contents);
            } catch (IOException e) {
                // An IOException from writing an element's contents is rethrown as an unchecked
                // IllegalArgumentException, so callers see no checked failure from this step.
                throw new IllegalArgumentException("exception converting octets " + e.toString());
            }
            i++;
        }
        return bOut.toByteArray();
    }

    /**
     * @return always true.
     */
    @Override
    public final boolean isConstructed() {
        return true;
    }

    @Override
    public final int encodedLength() throws IOException {
        Enumeration veobu = objectEnumeration();

        int length = 0;
        while (veobu.hasMoreElements()) {
            length += ((Encodable) veobu.nextElement()).toAsn1Object().encodedLength();
        }

        // Adds the two header bytes, 0x24 and the 0x80 length marker, and the two zero
        // end-of-contents bytes to the sum of the elements' encoded lengths. The header bytes are
        // counted whether or not encode is later asked to write the tag.
        return length + 2 + 2;
    }

    @Override
    public final void encode(Asn1OutputStream out, boolean withTag) throws IOException {
        Enumeration veobu = objectEnumeration();

        if (withTag) {
            out.writeByte(0x24);
        }

        // 0x80 marks an indefinite length, so the element list must be closed by the two zero
        // bytes written below.
        out.writeByte(0x80);

        out.writeElements(veobu);

        out.writeByte(0x00);
        out.writeByte(0x00);
    }
}
