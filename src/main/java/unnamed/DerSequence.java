package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * An ASN.1 SEQUENCE in DER form: its elements in the order given, written with a definite length
 * (tag 0x30).
 */
public class DerSequence extends ByteBody {
    public final Encodable[] elements;

    public DerSequence(EncodableVector vector) {
        this.elements = vector.toArray();
    }

    protected int tag() {
        return 0x30;
    }

    /** The elements' DER encodings, one after another, in the order they are written. */
    protected byte[][] encodedElements() throws IOException {
        byte[][] encoded = new byte[elements.length][];
        for (int i = 0; i < elements.length; i++) {
            encoded[i] = elements[i].toPrimitive().getEncoded("DER");
        }
        return encoded;
    }

    public final byte[] contents() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] element : encodedElements()) {
            out.write(element);
        }
        return out.toByteArray();
    }

    @Override
    public final boolean isConstructed() {
        return true;
    }

    @Override
    public final int encodedLength() throws IOException {
        int length = contents().length;
        return 1 + LengthEncoder.lengthOf(length) + length;
    }

    @Override
    public final void encode(Asn1OutputStream out, boolean withTag) throws IOException {
        out.writePrimitive(contents(), tag(), withTag);
    }

    @Override
    public final boolean asn1Equals(ByteBody other) {
        if (!(other instanceof DerSequence) || ((DerSequence) other).tag() != tag()) {
            return false;
        }
        try {
            return Arrays.equals(contents(), ((DerSequence) other).contents());
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        try {
            return tag() * 31 + Arrays.hashCode(contents());
        } catch (IOException e) {
            return tag();
        }
    }
}
