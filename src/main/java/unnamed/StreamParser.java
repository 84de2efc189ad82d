package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the ASN.1 objects of a BER or DER stream one after another. An OCTET STRING comes as an
 * octet stream object whose bytes are read from the stream as they are asked for (a constructed
 * one through ObjectStreamInputAdapter, chunk by chunk); a SEQUENCE or SET is read whole. Both
 * definite and indefinite lengths are read: an indefinite form ends at its end-of-contents marker,
 * where readObject gives null, as it does at the end of the stream.
 */
public final class StreamParser {
    public final InputStream in;
    /** The contents of the last definite-length object handed out; skipped before the next one. */
    public ByteSource2 current;

    public StreamParser(InputStream in) {
        this.in = in;
    }

    /** The next object, or null at the end of the stream or of an indefinite-length form. */
    public Encodable readObject() throws IOException {
        if (current != null) {
            current.toByteArray();
            current = null;
        }
        int tag = in.read();
        if (tag < 0) {
            return null;
        }
        if ((tag & 0x1F) == 0x1F) {
            throw new IOException("unsupported ASN.1 tag number in tag " + tag);
        }
        int length = readLength();
        if (tag == 0) {
            if (length != 0) {
                throw new IOException("malformed end-of-contents marker");
            }
            return null;
        }
        boolean constructed = (tag & 0x20) != 0;
        InputStream contents;
        if (length < 0) {
            if (!constructed) {
                throw new IOException("indefinite length primitive encoding encountered");
            }
            // The nested parser reads on from this stream until the form's end-of-contents marker.
            contents = in;
        } else {
            current = new ByteSource2(in, length);
            contents = current;
        }
        if ((tag & 0xC0) != 0) {
            throw new IOException("unsupported ASN.1 tag " + tag);
        }
        switch (tag & 0x1F) {
            case 3:
                if (constructed) {
                    throw new IOException("constructed BIT STRING not supported");
                }
                byte[] bits = readAll(contents);
                if (bits.length < 1) {
                    throw new IOException("BIT STRING without its pad byte");
                }
                byte[] data = new byte[bits.length - 1];
                System.arraycopy(bits, 1, data, 0, data.length);
                return new DefiniteBitString(data, bits[0] & 0xFF);
            case 4:
                return new OctetString(constructed ? new ObjectStreamInputAdapter(new StreamParser(contents)) : contents);
            case 16:
                return new DerSequence(new StreamParser(contents).readVector());
            case 17:
                return new DerSet(new StreamParser(contents).readVector());
            default:
                throw new IOException("unsupported ASN.1 tag " + tag);
        }
    }

    /** The rest of the objects, each read whole. */
    public EncodableVector readVector() throws IOException {
        EncodableVector vector = new EncodableVector();
        Encodable object;
        while ((object = readObject()) != null) {
            vector.add(object instanceof ObjectSource ? ((ObjectSource) object).loadObject() : object.toPrimitive());
        }
        return vector;
    }

    /** A definite length, or -1 for the indefinite form. */
    public final int readLength() throws IOException {
        int length = in.read();
        if (length < 0) {
            throw new IOException("EOF found when length expected");
        }
        if (length == 0x80) {
            return -1;
        }
        if (length > 0x7F) {
            int count = length & 0x7F;
            if (count > 4) {
                throw new IOException("DER length more than 4 bytes: " + count);
            }
            length = 0;
            for (int i = 0; i < count; i++) {
                int next = in.read();
                if (next < 0) {
                    throw new IOException("EOF found reading length");
                }
                length = (length << 8) | next;
            }
            if (length < 0) {
                throw new IOException("corrupted stream - negative length found");
            }
        }
        return length;
    }

    public static byte[] readAll(InputStream stream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = stream.read(buffer, 0, buffer.length)) >= 0) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    /** An OCTET STRING whose bytes are read from the stream when asked for. */
    public static final class OctetString implements Encodable, OctetStreamObject, ObjectSource {
        public final InputStream stream;

        public OctetString(InputStream stream) {
            this.stream = stream;
        }

        @Override
        public InputStream getOctetStream() {
            return stream;
        }

        @Override
        public ByteBody loadObject() throws IOException {
            return new DerOctetString2(readAll(stream));
        }

        @Override
        public ByteBody toObject() {
            try {
                return loadObject();
            } catch (IOException e) {
                throw new IllegalStateException(e.getMessage());
            }
        }

        @Override
        public ByteBody toPrimitive() {
            return toObject();
        }
    }
}
