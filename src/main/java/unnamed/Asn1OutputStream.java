/*
 * Writes ASN.1 identifier, length and content bytes straight to the wrapped OutputStream, with no
 * buffering of its own. writeObject and writeElements turn each Encodable into a ByteBody via
 * toPrimitive, and writeEncodable hands that body this stream through encode, so the body calls
 * back into writeIdentifier, writeLength and writeBytes. create, getDerStream and getDlStream
 * return subclasses that write to the same underlying stream.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Enumeration;

public class Asn1OutputStream {
    public final OutputStream out;

    public Asn1OutputStream(OutputStream out) {
        this.out = out;
    }

    /**
     * Chooses the writer by exact, case-sensitive match: "DER" gives DerOutputStream, "DL" gives
     * DlOutputStream, and any other string gives this base class.
     */
    public static Asn1OutputStream create(ByteArrayOutputStream out, String encoding) {
        if (encoding.equals("DER")) {
            return new DerOutputStream(out);
        }
        if (encoding.equals("DL")) {
            return new DlOutputStream(out);
        }
        return new Asn1OutputStream(out);
    }

    public DerOutputStream getDerStream() {
        return new DerOutputStream(this.out);
    }

    public Asn1OutputStream getDlStream() {
        return new DlOutputStream(this.out);
    }

    public final void writeByte(int value) throws IOException {
        this.out.write(value);
    }

    public final void writeBytes(byte[] bytes, int offset, int length) throws IOException {
        this.out.write(bytes, offset, length);
    }

    public final void writeElements(Enumeration elements) throws IOException {
        while (elements.hasMoreElements()) {
            writeEncodable(((Encodable) elements.nextElement()).toPrimitive(), true);
        }
    }

    public final void writeTaggedBytes(byte[] bytes, int flags, int tagNo, boolean withTag) throws IOException {
        writeIdentifier(flags, tagNo, withTag);
        writeLength(bytes.length);
        writeBytes(bytes, 0, bytes.length);
    }

    /**
     * Writes the tag as one raw byte, so it fits only single-octet identifiers; writeTaggedBytes
     * handles larger tag numbers.
     */
    public final void writePrimitive(byte[] bytes, int tag, boolean withTag) throws IOException {
        if (withTag) {
            writeByte(tag);
        }
        writeLength(bytes.length);
        writeBytes(bytes, 0, bytes.length);
    }

    /**
     * Uses the indefinite-length form: 0x80 in place of a length, then the children, then two zero
     * end-of-contents bytes, so child lengths need not be known beforehand.
     */
    public final void writeConstructed(boolean withTag, int tag, Encodable[] elements) throws IOException {
        if (withTag) {
            writeByte(tag);
        }
        writeByte(128);
        for (Encodable encodable : elements) {
            writeEncodable(encodable.toPrimitive(), true);
        }
        writeByte(0);
        writeByte(0);
    }

    /**
     * Lengths up to 127 take one byte. For 300 the loop shifts 300 to 1 and then to 0, giving
     * byteCount 2, so the output is 0x82, 0x01, 0x2C.
     */
    public final void writeLength(int length) throws IOException {
        if (length > 127) {
            // Long form: count of length bytes, then the length, most significant byte first
            int byteCount = 1;
            int remaining = length;
            while (true) {
                remaining >>>= 8;
                if (remaining == 0) {
                    break;
                } else {
                    byteCount++;
                }
            }
            writeByte((byte) (byteCount | 128));
            for (int shift = (byteCount - 1) * 8; shift >= 0; shift -= 8) {
                writeByte((byte) (length >> shift));
            }
            return;
        }
        writeByte((byte) length);
    }

    public final void writeObject(Encodable encodable) throws IOException {
        if (encodable != null) {
            writeEncodable(encodable.toPrimitive(), true);
            return;
        }
        throw new IOException("null object detected");
    }

    public void writeEncodable(ByteBody byteBody, boolean withTag) throws IOException {
        byteBody.encode(this, withTag);
    }

    public final void writeIdentifier(int flags, int tagNo, boolean withTag) throws IOException {
        if (withTag) {
            if (tagNo < 31) {
                writeByte(flags | tagNo);
                return;
            }
            writeByte(flags | 31);
            if (tagNo < 128) {
                writeByte(tagNo);
                return;
            }
            // High tag numbers are written in base 128, most significant group first
            byte[] stack = new byte[5];
            int position = 4;
            // The stack fills from its end, and only the last group lacks the 0x80 continuation
            // bit. For 200: stack[4] is 72, tagNo becomes 1 and stack[3] is 0x81, so 0x81 0x48
            // follow the flags|31 byte.
            stack[4] = (byte) (tagNo & 127);
            do {
                tagNo >>= 7;
                position--;
                stack[position] = (byte) ((tagNo & 127) | 128);
            } while (tagNo > 127);
            writeBytes(stack, position, 5 - position);
        }
    }
}
