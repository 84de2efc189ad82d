package unnamed;

import java.io.IOException;
import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * Walks the raw contents of a SEQUENCE (LazyEncodedSequence) one element at a time: each element's
 * tag, length and contents are cut from the bytes and parsed only when it is asked for. A
 * malformed element fails with IllegalStateException, as an Enumeration cannot throw IOException.
 */
public final class LazyElementEnumeration implements Enumeration {
    public final byte[] encoded;
    public int offset;

    public LazyElementEnumeration(byte[] encoded) {
        this.encoded = encoded;
        this.offset = 0;
    }

    @Override
    public final boolean hasMoreElements() {
        return this.offset < this.encoded.length;
    }

    @Override
    public final Object nextElement() {
        if (!hasMoreElements()) {
            throw new NoSuchElementException();
        }
        int start = this.offset;
        int pos = start;
        try {
            // The tag: one byte, or more when its low five bits are all set (high tag number form).
            int tag = readByte(pos++);
            if ((tag & 0x1f) == 0x1f) {
                while ((readByte(pos++) & 0x80) != 0) {
                }
            }
            int length = readByte(pos++);
            if (length > 0x7f) {
                int count = length & 0x7f;
                if (count == 0) {
                    throw new IOException("indefinite length element in a lazy sequence");
                }
                if (count > 4) {
                    throw new IOException("DER length more than 4 bytes: " + count);
                }
                length = 0;
                for (int i = 0; i < count; i++) {
                    length = (length << 8) | readByte(pos++);
                }
                if (length < 0) {
                    throw new IOException("corrupted stream - negative length found");
                }
            }
            int end = pos + length;
            if (length > this.encoded.length - pos) {
                throw new IOException("corrupted stream - out of bounds length found: " + length);
            }
            byte[] element = new byte[end - start];
            System.arraycopy(this.encoded, start, element, 0, element.length);
            this.offset = end;
            return ByteBody.parse(element);
        } catch (IOException e) {
            throw new IllegalStateException("malformed ASN.1: " + e.getMessage(), e);
        }
    }

    private int readByte(int pos) throws IOException {
        if (pos >= this.encoded.length) {
            throw new IOException("EOF found when length expected");
        }
        return this.encoded[pos] & 0xff;
    }
}
