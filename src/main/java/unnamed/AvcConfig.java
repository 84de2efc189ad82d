/*
 * Parses an AVC decoder configuration record into a list of parameter sets, each prefixed with a
 * 4-byte start code, plus the NAL length-field size. The picture width, height, pixel ratio and
 * codec string come from the first SPS. parse reads the counts and length-prefixed SPS entries,
 * then the PPS entries, and hands the first stored SPS to SpsParser. It then builds the immutable
 * config. Out-of-range reads on the buffer surface as MalformedDataException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class AvcConfig
{
    public final List<byte[]> initializationData;
    public final int nalUnitLengthFieldLength;
    public final float pixelWidthHeightRatio;
    public final String codecs;
    public final int width;
    public final int height;
    
    public AvcConfig(final ArrayList<byte[]> initializationData, final int nalUnitLengthFieldLength, final int width, final int height, final float pixelWidthHeightRatio, final String codecs) {
        this.initializationData = initializationData;
        this.nalUnitLengthFieldLength = nalUnitLengthFieldLength;
        this.width = width;
        this.height = height;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
        this.codecs = codecs;
    }
    
    /**
     * Reads from the buffer's current position and advances it past the whole record; the caller's
     * reader is left after the last PPS.
     */
    public static AvcConfig parse(final ByteReader buffer) throws MalformedDataException {
        final int start = 0;
        final int unset = -1;
        try {
            // Skips the four leading header bytes of the record, which this parser does not use.
            buffer.skip(4);
            // The low two bits plus one give a length-field size of 1 to 4 bytes. For example, a
            // byte of 0xFF gives 3 + 1 = 4.
            final int lengthFieldLength = (buffer.readUnsignedByte() & 0x3) + 1;
            // A size of 3 is rejected with IllegalStateException, which the catch below does not
            // wrap.
            if (lengthFieldLength == 3) {
                throw new IllegalStateException();
            }
            final ArrayList<byte[]> list = new ArrayList<>();
            // Only the low five bits count, so there are 0 to 31 SPS entries.
            final int spsCount = buffer.readUnsignedByte() & 0x1F;
            int j = 0;
            int height = unset;
            String codecs = null;
            // Copies SPS entries until j reaches spsCount, then reads the PPS entries and returns.
            // The loop ends only through that return or an exception.
            while (true) {
                final byte[] startCode = FaqItemStyleable.nalStartCode;
                if (j < spsCount) {
                    // Each parameter set is preceded by a 16-bit unsigned length.
                    final int spsLength = buffer.readUnsignedShort();
                    // Records the offset before skipping, so the bytes can be copied straight out
                    // of the backing array.
                    final int spsOffset = buffer.position;
                    buffer.skip(spsLength);
                    final byte[] data = buffer.data;
                    // The copy is 4 bytes longer than the payload. For example, a 20-byte SPS
                    // becomes 24 bytes, with the start code in 0..3 and the payload in 4..23.
                    final byte[] dst = new byte[spsLength + 4];
                    System.arraycopy(startCode, 0, dst, 0, 4);
                    System.arraycopy(data, spsOffset, dst, 4, spsLength);
                    list.add(dst);
                    ++j;
                }
                else {
                    // The PPS count uses the whole byte, so it ranges from 0 to 255.
                    for (int ppsCount = buffer.readUnsignedByte(), k = start; k < ppsCount; ++k) {
                        final int ppsLength = buffer.readUnsignedShort();
                        final int ppsOffset = buffer.position;
                        buffer.skip(ppsLength);
                        final byte[] data = buffer.data;
                        final byte[] dst2 = new byte[ppsLength + 4];
                        System.arraycopy(startCode, 0, dst2, 0, 4);
                        System.arraycopy(data, ppsOffset, dst2, 4, ppsLength);
                        list.add(dst2);
                    }
                    // With no SPS, the config keeps a ratio of 1, a width and height of -1, and a
                    // null codec string.
                    float ratio = 1.0f;
                    int width = unset;
                    if (spsCount > 0) {
                        final byte[] array = list.get(0);
                        // The array handed to SpsParser still begins with the 4-byte start code;
                        // its full length, including that prefix, is passed.
                        final SpsParser.SpsInfo sps = SpsParser.parse(lengthFieldLength, array.length, list.get(0));
                        final int spsWidth = sps.width;
                        final int spsHeight = sps.height;
                        ratio = sps.pixelRatio;
                        width = spsWidth;
                        height = spsHeight;
                        codecs = FaqItemStyleable.buildAvcCodecString(sps.profileIdc, sps.constraintFlags, sps.levelIdc);
                    }
                    return new AvcConfig(list, lengthFieldLength, width, height, ratio, codecs);
                }
            }
        }
        catch (ArrayIndexOutOfBoundsException ex) {
            throw MalformedDataException.create("Error parsing AVC config", ex);
        }
    }
}
