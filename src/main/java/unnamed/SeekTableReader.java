package unnamed;

import java.util.Arrays;

/**
 * Reads a FLAC SEEKTABLE metadata block: after the block type byte, a 24-bit length, then 18-byte
 * seek points (64-bit sample number, 64-bit offset, 16-bit sample count). Placeholder points
 * (sample number -1) end the table.
 */
public final class SeekTableReader {
    public static final int SEEK_POINT_SIZE = 18;

    private SeekTableReader() {
    }

    /** The table of the block at the reader's position; the reader ends after the block. */
    public static StreamInfo.SeekTable read(ByteReader data) {
        data.skipBytes(1);
        int length = data.readInt24() & 0xFFFFFF;
        long end = data.position + (long) length;
        int count = length / SEEK_POINT_SIZE;
        long[] points = new long[count];
        long[] offsets = new long[count];
        for (int i = 0; i < count; i++) {
            long sampleNumber = data.readLong();
            if (sampleNumber == -1) {
                points = Arrays.copyOf(points, i);
                offsets = Arrays.copyOf(offsets, i);
                break;
            }
            points[i] = sampleNumber;
            offsets[i] = data.readLong();
            data.skipBytes(2);
        }
        data.skipBytes((int) (end - data.position));
        return new StreamInfo.SeekTable(points, offsets);
    }
}
