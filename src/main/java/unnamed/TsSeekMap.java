/*
 * Seeks within an MPEG transport stream by binary search over byte positions, using the PCR
 * timestamps of one PID as the time scale. The constructor gives ExoPlayer's BinarySearchSeeker a
 * default timestamp converter, a TsSeekerFactory, the duration and input bounds, 188 (the size of
 * one TS packet) and 940. At each probe the seeker calls searchForTimestamp, which peeks a window
 * of bytes, scans it packet by packet for a PCR and adjusts that PCR with the TimestampAdjuster.
 * It then reports whether the target lies before, inside or after the window. onSeekFinished drops
 * the window's data.
 */
package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ts.TsUtil;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;

/**
 * A {@link com.google.android.exoplayer2.extractor.BinarySearchSeeker} for ts stream.
 */
public final class TsSeekMap extends com.google.android.exoplayer2.extractor.BinarySearchSeeker {

    /**
     * Creates a new instance for the given transport stream.
     */
    public TsSeekMap(TimestampAdjuster timestampAdjuster, long streamDurationUs, long inputLength, int pcrPid, int timestampSearchBytes) {
        // Time runs from 0 to one microsecond past the duration and bytes from 0 to the input
        // length, so the search covers the whole stream.
        super(new com.google.android.exoplayer2.extractor.BinarySearchSeeker.DefaultSeekTimestampConverter(), new TsSeekerFactory(pcrPid, timestampAdjuster, timestampSearchBytes),
                streamDurationUs, 0L, streamDurationUs + 1L, 0L, inputLength, 188L, 940);
    }

    public static final class TsSeekerFactory implements com.google.android.exoplayer2.extractor.BinarySearchSeeker.TimestampSeeker {

        /**
         * Receives pcrPid from TsSeekMap; readPcrFromPacket yields a PCR only for packets carrying
         * this PID.
         */
        public final int programIndex;
        public final TimestampAdjuster tsSource;
        /**
         * Upper limit on the bytes peeked per search, taken from timestampSearchBytes.
         */
        public final int timestampOffset;
        /**
         * Reused across searches: reset sizes it for each window, and onSeekFinished empties it
         * again.
         */
        public final ParsableByteArray packetBuffer;

        public TsSeekerFactory(int programIndex, TimestampAdjuster segment, int bytesPerTimestamp) {
            this.programIndex = programIndex;
            tsSource = segment;
            timestampOffset = bytesPerTimestamp;
            packetBuffer = new ParsableByteArray();
        }

        @Override
        public final com.google.android.exoplayer2.extractor.BinarySearchSeeker.TimestampSearchResult searchForTimestamp(
                ExtractorInput px1, long targetTimestampUs) throws IOException {
            // Absolute stream position of the window's first byte; offsets found in the buffer are
            // relative to it and are added back on return.
            long bound = px1.getPosition();
            // Capped by the bytes left before the input's end; for example, 600000 search bytes at
            // position 1000 of a 50000-byte input gives 49000.
            int bytesToSearch = (int) Math.min(timestampOffset, px1.getLength() - bound);

            packetBuffer.reset(bytesToSearch);
            // peekFully reads ahead without advancing the input, so the seeker can reposition
            // freely after the search.
            px1.peekFully(packetBuffer.getData(), 0, bytesToSearch, false);
            int end = packetBuffer.limit();
            // End of the last packet that was read.
            long lastPacketEnd = -1L;
            // Relative offset and adjusted time of the latest packet whose PCR was still more than
            // 100 ms below the target.
            long firstPositionExtracted = -1L;
            long firstTimestampUs = C.TIME_UNSET;

            // Runs while at least one full 188-byte packet's worth of bytes is left unread.
            while (packetBuffer.limit() - packetBuffer.getPosition() >= 188) {
                byte[] data = packetBuffer.getData();
                // Search for the sync byte.
                int resyncPosition = packetBuffer.getPosition();
                // 71 is 0x47, the TS sync byte; any bytes before it are skipped.
                while (resyncPosition < end && data[resyncPosition] != 71) {
                    ++resyncPosition;
                }

                int packetEnd = resyncPosition + 188;
                // A packet that starts too near the window's end would be cut off, so scanning
                // stops there.
                if (packetEnd > end) {
                    break;
                }
                long currentTimestampUs =
                        TsUtil.readPcrFromPacket(packetBuffer, resyncPosition, programIndex);
                if (currentTimestampUs != C.TIME_UNSET) {
                    long timestampUs = tsSource.adjustTsTimestamp(currentTimestampUs);
                    // Past the target with no earlier PCR, the whole window lies after it
                    // (overestimated). Otherwise the target sits between the previous PCR and this
                    // one, and the previous packet's position is returned.
                    if (timestampUs > targetTimestampUs) {
                        return firstTimestampUs == C.TIME_UNSET
                                ? com.google.android.exoplayer2.extractor.BinarySearchSeeker.TimestampSearchResult.overestimatedResult(timestampUs, bound)
                                : com.google.android.exoplayer2.extractor.BinarySearchSeeker.TimestampSearchResult.targetFoundResult(bound + firstPositionExtracted);
                    } else if (100000L + timestampUs > targetTimestampUs) {
                        // Close enough to the target to seek to this packet.
                        return com.google.android.exoplayer2.extractor.BinarySearchSeeker.TimestampSearchResult.targetFoundResult(bound + resyncPosition);
                    }
                    // Example with target 5.0 s and PCRs at 4.8 s then 5.05 s: 4.8 s plus 0.1 s is
                    // 4.9 s, not past the target, so it is stored here; 5.05 s then returns the
                    // 4.8 s packet's position.
                    firstTimestampUs = timestampUs;
                    firstPositionExtracted = resyncPosition;
                }

                // Continues after this packet, whatever bytes were skipped before its sync byte.
                packetBuffer.setPosition(packetEnd);
                lastPacketEnd = packetEnd;
            }

            // When every timestamp is below the target, the result is type -2 with the last
            // timestamp and the end of the last parsed packet. With no timestamps at all, the
            // result is TimestampSearchResult.NO_TIMESTAMP_IN_RANGE_RESULT.
            return firstTimestampUs != C.TIME_UNSET
                    ? com.google.android.exoplayer2.extractor.BinarySearchSeeker.TimestampSearchResult.underestimatedResult(firstTimestampUs, bound + lastPacketEnd)
                    : com.google.android.exoplayer2.extractor.BinarySearchSeeker.TimestampSearchResult.NO_TIMESTAMP_IN_RANGE_RESULT;
        }

        @Override
        public final void onSeekFinished() {
            // Resets the buffer to an empty array.
            byte[] junk = Util.EMPTY_BYTE_ARRAY;
            packetBuffer.getClass();
            // Points the buffer at the shared empty array, so the peeked window is not held in
            // memory between seeks.
            packetBuffer.reset(junk, junk.length);
        }
    }
}
