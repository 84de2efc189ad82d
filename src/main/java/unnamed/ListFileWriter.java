package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes the lists packed in one pushed buffer to their files. A section is a big-endian int
 * length followed by that many bytes.
 */
public final class ListFileWriter {
    private ListFileWriter() {
    }

    /**
     * Writes the section at offset to path, leaving out its first skip bytes (a header the file
     * doesn't keep), and returns the offset just past the section.
     */
    public static int writeSection(String path, byte[] data, int offset, int skip) throws IOException {
        if (offset + 4 > data.length) {
            throw new IOException("Truncated section at " + offset);
        }
        int length = ((data[offset] & 0xff) << 24) | ((data[offset + 1] & 0xff) << 16)
                | ((data[offset + 2] & 0xff) << 8) | (data[offset + 3] & 0xff);
        int start = offset + 4;
        if (length < 0 || start + length > data.length) {
            throw new IOException("Bad section length " + length + " at " + offset);
        }
        int from = Math.min(start + skip, start + length);
        write(path, data, from, start + length - from, false);
        return start + length;
    }

    /** Writes everything from offset + skip to the end of data to path, appending if asked. */
    public static void writeFile(String path, byte[] data, int offset, int skip, boolean append) throws IOException {
        int from = Math.min(offset + skip, data.length);
        write(path, data, from, data.length - from, append);
    }

    private static void write(String path, byte[] data, int from, int count, boolean append) throws IOException {
        try (OutputStream out = new FileOutputStream(path, append)) {
            out.write(data, from, count);
        }
    }
}
