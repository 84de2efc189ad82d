/*
 * DataInputStream with length-prefixed reads: a byte array with a three-byte length, and a UTF-8
 * string read or a skip with a two-byte length.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public class ExtendedDataInputStream extends DataInputStream {
    public ExtendedDataInputStream(InputStream in) {
        super(in);
    }

    public final byte[] readUInt24Bytes() throws IOException {
        byte[] buf = new byte[3];
        this.readFully(buf);
        // The length is three unsigned big-endian bytes, so 00 01 02 gives 258 and the maximum is
        // 16777215. A zero length returns null, not an empty array.
        int length = (buf[0] & 255) << 16 | (buf[1] & 255) << 8 | buf[2] & 255;
        if (length == 0) {
            return null;
        }

        buf = new byte[length];
        this.readFully(buf);
        return buf;
    }

    public final String readShortString() throws IOException {
        byte[] bytes;
        // The length is an unsigned short, so strings hold up to 65535 bytes. Zero yields null
        // instead of an empty string.
        int length = this.readUnsignedShort();
        if(length == 0) {
            bytes = null;
        }
        else {
            bytes = new byte[length];
            this.readFully(bytes);
        }

        return bytes == null ? null : new String(bytes, "UTF-8");
    }

    public final void skipShortBytes() throws IOException {
        int length = this.readUnsignedShort();
        if(length > 0) {
            // skipBytes can stop short at the end of the stream without throwing, so a shortfall
            // is turned into an EOFException here.
            int skipped = this.skipBytes(length);
            if(skipped != length) {
                throw new EOFException("Unexpected end of file while skipping bytes.");
            }
        }
    }
}
