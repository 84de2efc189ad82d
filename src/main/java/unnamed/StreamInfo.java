package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.android.exoplayer2.util.Util;

import java.util.Collections;

/**
 * A FLAC stream's STREAMINFO block (block sizes, frame sizes, sample rate, channels, bits per
 * sample and total samples), with the seek table and the metadata the stream carries, when known.
 */
public final class StreamInfo {
    /** The sample numbers and byte offsets (from the first frame) of a FLAC SEEKTABLE block. */
    public static final class SeekTable {
        public final long[] points;
        public final long[] offsets;

        public SeekTable(long[] points, long[] offsets) {
            this.points = points;
            this.offsets = offsets;
        }
    }

    public final int minBlockSize;
    public final int maxBlockSize;
    public final int minFrameSize;
    public final int maxFrameSize;
    public final int sampleRate;
    public final int channels;
    public final int bitsPerSample;
    /** 0 when unknown. */
    public final long totalSamples;
    @Nullable
    public final SeekTable seekTable;
    @Nullable
    public final Metadata metadata;

    /**
     * Reads the 34-byte STREAMINFO block at offset: 16 bits min and max block size, 24 bits min and
     * max frame size, 20 bits sample rate, 3 bits channels - 1, 5 bits bits per sample - 1 and 36
     * bits total samples.
     */
    public StreamInfo(byte[] data, int offset) {
        ParsableBitArray scratch = new ParsableBitArray(data);
        scratch.setPosition(offset * 8);
        this.minBlockSize = scratch.readBits(16);
        this.maxBlockSize = scratch.readBits(16);
        this.minFrameSize = scratch.readBits(24);
        this.maxFrameSize = scratch.readBits(24);
        this.sampleRate = scratch.readBits(20);
        this.channels = scratch.readBits(3) + 1;
        this.bitsPerSample = scratch.readBits(5) + 1;
        this.totalSamples = scratch.readBitsToLong(36);
        this.seekTable = null;
        this.metadata = null;
    }

    public StreamInfo(int minBlockSize, int maxBlockSize, int minFrameSize, int maxFrameSize,
            int sampleRate, int channels, int bitsPerSample, long totalSamples,
            @Nullable SeekTable seekTable, @Nullable Metadata metadata) {
        this.minBlockSize = minBlockSize;
        this.maxBlockSize = maxBlockSize;
        this.minFrameSize = minFrameSize;
        this.maxFrameSize = maxFrameSize;
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.bitsPerSample = bitsPerSample;
        this.totalSamples = totalSamples;
        this.seekTable = seekTable;
        this.metadata = metadata;
    }

    /** The stream's duration in microseconds, or C.TIME_UNSET when the sample count is unknown. */
    public long getDurationUs() {
        return totalSamples == 0 ? C.TIME_UNSET : totalSamples * 1000000L / sampleRate;
    }

    /** The sample playing at timeUs, within the stream. */
    public long getSampleNumber(long timeUs) {
        long sampleNumber = timeUs * sampleRate / 1000000L;
        return Util.constrainValue(sampleNumber, 0, totalSamples - 1);
    }

    /**
     * The audio format of the stream. streamMarkerAndInfoBlock ("fLaC" and the STREAMINFO block)
     * becomes the decoder's initialization data, marked as the last metadata block; id3Metadata,
     * when given, is added to the stream's own metadata.
     */
    public Format getFormat(byte[] streamMarkerAndInfoBlock, @Nullable Metadata id3Metadata) {
        streamMarkerAndInfoBlock[4] = (byte) 0x80;
        int maxInputSize = maxFrameSize > 0 ? maxFrameSize : Format.NO_VALUE;
        Metadata merged = metadata == null ? id3Metadata : metadata.copyWithAppendedEntriesFrom(id3Metadata);
        return new Format.Builder()
                .setSampleMimeType(MimeTypes.AUDIO_FLAC)
                .setMaxInputSize(maxInputSize)
                .setChannelCount(channels)
                .setSampleRate(sampleRate)
                .setPcmEncoding(Util.getPcmEncoding(bitsPerSample))
                .setInitializationData(Collections.singletonList(streamMarkerAndInfoBlock))
                .setMetadata(merged)
                .build();
    }
}
