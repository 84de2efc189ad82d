/*
 * Holds a versioned record of a serialized key pair, a ButtonSize layout and a list of equal-size
 * byte chunks. parse accepts an existing RecordData, a DataInputStream, a byte array or another
 * InputStream. It turns the last two into a DataInputStream and calls itself again. getEncoded
 * writes the fields in the order parse reads them: version, key pair, layout key, then the raw
 * chunks. equals and hashCode use the same four fields, with chunk contents compared deeply.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public final class RecordData implements org.bouncycastle.util.Encodable {
    public final int version;
    public final SerializedKeyPair header;
    public final ButtonSize layout;
    public final byte[][] chunks;

    public RecordData(int version, SerializedKeyPair header, ButtonSize layout, byte[][] entries) {
        this.version = version;
        this.header = header;
        this.layout = layout;
        this.chunks = entries;
    }

    public static RecordData parse(Object val) throws IOException {
        if (val instanceof RecordData) {
            // An existing instance is returned as is, with no copy.
            return (RecordData) val;
        } else if (val instanceof DataInputStream) {
            DataInputStream stream = (DataInputStream) val;

            int version = stream.readInt();
            // The key pair parser gets the same stream, so it reads the bytes right after the
            // version.
            SerializedKeyPair key = SerializedKeyPair.parse(val);

            int sizeKey = stream.readInt();
            ButtonSize size = ButtonSize.BY_VALUE.get(sizeKey);

            // The layout gives the chunk count and the size of each chunk. For example, spacing 4
            // and gridSize 32 read 4 chunks of 32 bytes, 128 bytes in all.
            byte[][] chunks = new byte[size.spacing][];
            for (int i = 0; i < chunks.length; i++) {
                byte[] chunk = new byte[size.gridSize];
                // readFully throws EOFException if the stream ends before a chunk is full.
                stream.readFully(chunk);
                chunks[i] = chunk;
            }

            return new RecordData(version, key, size, chunks);
        } else if (val instanceof byte[]) {
            byte[] data = (byte[]) val;

            DataInputStream stream = null;

            RecordData r;
            try {
                stream = new DataInputStream(new ByteArrayInputStream(data));
                r = parse(stream);
            } finally {
                if (stream != null) {
                    stream.close();
                }
            }
            return r;
        } else if (val instanceof InputStream) {
            InputStream in = (InputStream) val;

            DataInputStream stream = NotificationBuilder2.toDataInputStream(in);

            // This wrapper is not closed here, so the caller keeps ownership of the underlying
            // stream.
            return parse(stream);
        } else {
            // Any other input, including null, ends in IllegalArgumentException.
            throw new IllegalArgumentException("cannot parse " + val);
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class comparison, so only RecordData instances can be equal.
        if (o == null || RecordData.class != o.getClass()) {
            return false;
        }
        RecordData cmpWho = (RecordData) o;

        if (this.version != cmpWho.version) {
            return false;
        }
        if (header != null ? !header.equals(cmpWho.header) : cmpWho.header != null) {
            return false;
        }
        if (layout != null ? !layout.equals(cmpWho.layout) : cmpWho.layout != null) {
            return false;
        }

        return Arrays.deepEquals(chunks, cmpWho.chunks);
    }

    @Override
    public final byte[] getEncoded() throws IOException {
        PayloadHolder2 encoder = PayloadHolder2.create();
        encoder.writeInt(version);
        encoder.write2(header.getEncoded());
        // The layout's key is written, which is the value parse looks up in BY_VALUE.
        encoder.writeInt(layout.key);
        try {
            for (byte[] chunk : chunks) {
                // Chunks are written with no length prefix, because the layout alone tells parse
                // how many bytes to read.
                encoder.value.write(chunk);
            }
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }
        return encoder.toByteArray2();
    }

    @Override
    public final int hashCode() {
        int result = version;
        result = 31 * result + (header != null ? header.hashCode() : 0);
        result = 31 * result + (layout != null ? layout.hashCode() : 0);
        result = 31 * result + Arrays.deepHashCode(chunks);
        return result;
    }
}
