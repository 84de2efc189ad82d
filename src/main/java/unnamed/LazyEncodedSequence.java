/*
 * Keeps an ASN.1 SEQUENCE as its raw bytes until a caller needs its elements; parseElements then
 * decodes them once into the inherited contents array and drops the bytes. Element, size, hash and
 * conversion accessors parse first. encode and encodedLength work straight from the bytes while
 * they are still held, and elements() enumerates them without parsing.
 */
package unnamed;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Iterator;

/**
 * <p>
 * This class allows the ASN.1 encoding of a SEQUENCE to be parsed on-demand,
 * rather than all at once.
 * </p>
 */
public final class LazyEncodedSequence
    extends EncodedCollection
{
    /**
     * Non-null until the first parse; the constructor keeps the caller's array itself rather than
     * a copy.
     */
    public byte[] encoded;

    public LazyEncodedSequence(
        byte[] encoded)
        throws IOException
    {
        this.encoded = encoded;
    }

    @Override
    public final synchronized ByteBody toDlObject() {
        parseElements();
        return super.toDlObject();
    }

    @Override
    public final synchronized Encodable getElementAt(int index) {
        parseElements();
        return contents[index];
    }

    @Override
    public final synchronized Enumeration elements() {
        if (encoded != null) {
            // Decodes on the fly from the bytes and leaves them unparsed for later calls.
            return new LazyElementEnumeration(encoded);
        }

        return new EncodedCollection.ElementEnumeration(this);
    }

    @Override
    public final synchronized Encodable[] getElements() {
        parseElements();
        return contents;
    }

    /**
     * Returns at once when encoded is null, so decoding happens once. The method is not
     * synchronized itself; the calls to it in this class come from synchronized methods.
     */
    public final void parseElements() {
        if (encoded == null) {
            return;
        }

        Encodable[] elements = new Encodable[10];

        int numElements = 0;
        Enumeration it = new LazyElementEnumeration(encoded);
        while (it.hasMoreElements()) {
            ByteBody element = (ByteBody) it.nextElement();
            if (element == null) {
                throw new NullPointerException("'element' cannot be null");
            }
            // Grow by half when the next element no longer fits.
            if (numElements + 1 > elements.length) {
                // Example: with the initial capacity of 10, the eleventh element gives max(10, (11
                // >> 1) + 11) = max(10, 16) = 16 slots.
                Encodable[] tmp = new Encodable[Math.max(
                        elements.length, ((numElements + 1) >> 1) + (numElements + 1))];
                System.arraycopy(elements, 0, tmp, 0, numElements);
                elements = tmp;
            }
            elements[numElements++] = element;
        }
        // An empty sequence uses the shared EMPTY_ELEMENTS array; otherwise spare slots are
        // trimmed, so 11 elements in 16 slots become an 11-slot array.
        if (numElements == 0) {
            elements = EncodableVector.EMPTY_ELEMENTS;
        } else if (elements.length != numElements) {
            Encodable[] tmp = new Encodable[numElements];
            System.arraycopy(elements, 0, tmp, 0, numElements);
            elements = tmp;
        }
        contents = elements;
        // Clearing the bytes marks the sequence as parsed, so encode and encodedLength switch to
        // the parsed form.
        encoded = null;
    }

    @Override
    public final synchronized int hashCode() {
        parseElements();
        return super.hashCode();
    }

    @Override
    public final synchronized void encode(Asn1OutputStream out, boolean withTag)
        throws IOException
    {
        if (encoded != null) {
            out.writePrimitive(encoded, 0x30, withTag);
        } else {
            super.toDlObject().encode(out, withTag);
        }
    }

    @Override
    public final synchronized Iterator<Encodable> iterator() {
        parseElements();
        return super.iterator();
    }

    @Override
    public final synchronized int encodedLength()
        throws IOException
    {
        if (encoded != null) {
            // One tag byte, then LengthEncoder.lengthSize(n) bytes for the length, then the n
            // content bytes.
            return 1 + LengthEncoder.lengthSize(encoded.length) + encoded.length;
        }

        return super.toDlObject().encodedLength();
    }

    @Override public final synchronized int size() {
        parseElements();
        return contents.length;
    }

    @Override
    public final synchronized ByteBody toDerObject() {
        parseElements();
        return super.toDerObject();
    }
}
