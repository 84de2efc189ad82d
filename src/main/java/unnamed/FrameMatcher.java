package unnamed;

import com.google.android.exoplayer2.extractor.FlacStreamMetadata;

public final class FrameMatcher {

    public static final class LongHolder {
        public long value;
    }

    /**
     * Maps a 4-bit block size code to a sample count. 1 gives 192; 2 to 5 give 576 << (bits - 2),
     * e.g. 3 gives 1152; 8 to 15 give 256 << (bits - 8), e.g. 15 gives 32768. 6 and 7 read an 8-
     * or 16-bit value plus one and advance the reader. Other codes give -1.
     */
    public static int getBlockSize(int bits, ByteReader reader) {
        switch (bits) {
            case 1:
                return 192;
            case 2:
            case 3:
            case 4:
            case 5:
                return 576 << (bits - 2);
            case 6:
                return reader.readUnsignedByte() + 1;
            case 7:
                return reader.readUnsignedShort() + 1;
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                return 256 << (bits - 8);
            default:
                return -1;
        }
    }

    /**
     * Returns true only if the header at the reader matches streamMetadata and its CRC-8 checks. The reader
     * advances even when this returns false.
     */
    public static boolean matchFrame(ByteReader reader, FlacStreamMetadata streamMetadata, int frameStartMarker, LongHolder result) {
        int position = reader.position;
        long val = reader.readUnsignedInt();
        long frameSync = val >>> 16;
        if (frameSync != frameStartMarker) {
            return false;
        }
        // When the flag is clear, the coded number counts frames and is scaled, e.g. frame 10 with
        // maxBlockSize 4096 gives 40960.
        boolean blocksRead = (frameSync & 1) == 1;
        // Header fields: block size, sample rate, channels, sample size and the reserved bit.
        int blockSizeKey = (int) ((val >> 12) & 0xfL);
        int sampleRateKey = (int) ((val >> 8) & 0xfL);
        int channelKey = (int) ((val >> 4) & 0xfL);
        int bitsKey = (int) ((val >> 1) & 7L);
        // The reserved low bit must be 0. Channel codes 0 to 7 mean channels - 1, 8 to 10 require
        // exactly 2 channels, and higher codes fail. A sample size code of 0 defers to streamMetadata.
        if (((val & 1) == 1) || ((channelKey <= 7 ? channelKey != streamMetadata.channels - 1 : channelKey > 10 || streamMetadata.channels != 2)) || !(bitsKey == 0 || bitsKey == streamMetadata.bitsPerSampleLookupKey)) {
            return false;
        }
        long number;
        try {
            number = reader.readUtf8EncodedLong();
        } catch (NumberFormatException e) {
            return false;
        }
        if (!blocksRead) {
            number *= streamMetadata.maxBlockSizeSamples;
        }
        result.value = number;
        // Called after the coded number because any extra block size bytes follow it in the
        // header.
        int blocksSize = getBlockSize(blockSizeKey, reader);
        if (blocksSize == -1 || blocksSize > streamMetadata.maxBlockSizeSamples) {
            return false;
        }
        int sampleRate = streamMetadata.sampleRate;
        boolean sampleRateMatches;
        // Code 0 defers to the stream rate. Code 12 reads kHz (44 gives 44000), 13 reads Hz, 14
        // reads tens of Hz, and 15 always fails.
        if (sampleRateKey == 0) {
            sampleRateMatches = true;
        } else if (sampleRateKey <= 11) {
            sampleRateMatches = sampleRateKey == streamMetadata.sampleRateLookupKey;
        } else if (sampleRateKey == 12) {
            sampleRateMatches = reader.readUnsignedByte() * 1000 == sampleRate;
        } else if (sampleRateKey <= 14) {
            int rate = reader.readUnsignedShort();
            sampleRateMatches = (sampleRateKey == 14 ? rate * 10 : rate) == sampleRate;
        } else {
            sampleRateMatches = false;
        }
        if (!sampleRateMatches) {
            return false;
        }
        // The checksum byte comes after all optional size and rate bytes, so it must be read last.
        int checksum = reader.readUnsignedByte();
        int end = reader.position;
        byte[] buffer = reader.data;
        int unusedMarker = CrcTable.marker;
        // CRC-8 over the header bytes before the checksum byte.
        int crc = 0;
        for (int i = position; i < end - 1; i++) {
            int tableIndex = crc ^ (buffer[i] & 255);
            crc = CrcTable.crc8Table[tableIndex];
        }
        return checksum == crc;
    }
}
