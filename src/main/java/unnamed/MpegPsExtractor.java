/*
 * Extracts audio and video tracks from an MPEG program stream for ExoPlayer. sniff accepts input
 * only when it begins with a pack header that is followed by another start-code prefix. When the
 * input length is known, read first runs a duration pass through psReader, seeking to the tail and
 * then to the head of the input to find pack-header timestamps. Only after that does it publish a
 * seek map, which is seekable through PsBinarySearchSeeker when a duration was found. Each later
 * read call handles one start code: pack and system headers are skipped, and PES packets go to a
 * reader per stream id, all sharing the clock adjuster.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;

import android.util.SparseArray;

import java.io.IOException;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.util.Assertions;

public final class MpegPsExtractor implements Extractor {

    /**
     * Set by init; read asserts that it is non-null, so init must be called before the first read.
     */
    public ExtractorOutput output;
    /**
     * Once true, no further stream ids get readers, and packets of unregistered ids are skipped.
     */
    public boolean gaveUp;
    /**
     * Created only when the duration pass produced a duration; it stays null for unseekable input,
     * and seek and read then skip it.
     */
    public PsBinarySearchSeeker streamReader;
    public boolean hasAudio;
    public boolean hasVideo;
    /**
     * Holds an input byte position, not a time: the offset where the most recently registered
     * stream was first seen. It is overwritten for each new stream.
     */
    public long firstTimestamp;
    /**
     * Passed to every ElementaryStream, so all tracks and seek work on this one instance.
     */
    public final TimestampAdjuster clock;
    /**
     * Scratch buffer for start codes, headers and whole PES packets; it is resized for each packet
     * in read.
     */
    public final ParsableByteArray packetBuffer;
    /**
     * Keyed by stream id, the low byte of the start code.
     */
    public final SparseArray<ElementaryStream> tracks;
    public final PsDurationReader psReader;
    public boolean outputStarted;

    public MpegPsExtractor() {
        TimestampAdjuster adjuster = new TimestampAdjuster(0L);
        this.clock = adjuster;
        this.packetBuffer = new ParsableByteArray(4096);
        this.tracks = new SparseArray<>();
        this.psReader = new PsDurationReader();
    }

    @Override
    public final boolean sniff(ExtractorInput input) throws IOException {
        // Peeks 14 bytes first: the 4-byte start code plus the fixed header fields tested below.
        byte[] header = new byte[14];
        DefaultExtractorInput dataInput = (DefaultExtractorInput) input;
        boolean result = false;
        dataInput.peekFully(header, 0, 14, false);
        // Pack header start code.
        if (442 != ((header[0] & 0xff) << 24 | (header[1] & 0xff) << 16 | (header[2] & 0xff) << 8 | header[3] & 0xff)) {
            return false;
        }
        // Each masked test requires fixed bits in bytes 4, 6, 8, 9 and 12 of the header; any
        // mismatch rejects the input.
        if ((header[4] & 0xc4) != 68) {
            return false;
        }
        if ((header[6] & 4) != 4) {
            return false;
        }
        if ((header[8] & 4) != 4) {
            return false;
        }
        if ((header[9] & 1) != 1) {
            return false;
        }
        if ((header[12] & 3) != 3) {
            return false;
        }
        // The low three bits of byte 13 give a count of further bytes to skip (0b101 skips 5).
        // After that skip, the next 3 bytes must read 00 00 01, which is what the comparison
        // against 1 tests.
        dataInput.advancePeekPosition(header[13] & 7, false);
        dataInput.peekFully(header, 0, 3, false);
        return 1 == ((header[0] & 0xff) << 16 | (header[1] & 0xff) << 8 | header[2] & 0xff) ? true : result;
    }

    @Override
    public final void init(ExtractorOutput output) {
        this.output = output;
    }

    /**
     * The shared adjuster gets d(timeUs) when its b field is still TIME_UNSET, or when c() is set,
     * non-zero and different from timeUs. Then the seeker target is updated. Every stream's
     * ptsAdjusted flag is cleared and its payload reader's c() is called, so the DTS branch in
     * read runs again for that stream's next packet that has a DTS.
     */
    @Override
    public final void seek(long position, long timeUs) {
        TimestampAdjuster timestampAdjuster = this.clock;
        long timestampOffset;
        synchronized (timestampAdjuster) {
            timestampOffset = timestampAdjuster.b;
        }
        boolean mustNotifyTracker = (timestampOffset == -9223372036854775807L);
        if (!mustNotifyTracker) {
            long lastTimestamp = timestampAdjuster.c();
            mustNotifyTracker = (lastTimestamp != -9223372036854775807L && lastTimestamp != 0 && lastTimestamp != timeUs);
        }
        if (mustNotifyTracker) {
            timestampAdjuster.d(timeUs);
        }
        BinarySearchSeeker seeker = this.streamReader;
        if (seeker != null) {
            seeker.setSeekTargetUs(timeUs);
        }
        int index = 0;
        while (true) {
            SparseArray<ElementaryStream> trackArray = this.tracks;
            if (index >= trackArray.size()) {
                return;
            }
            ElementaryStream stream = trackArray.valueAt(index);
            stream.ptsAdjusted = false;
            stream.payloadReader.c();
            index++;
        }
    }

    @Override
    public final void release() {
    }

    /**
     * Returns 0 to continue, 1 after storing a position in seekPosition during the duration pass,
     * or -1 at the end of input; the result of a pending binary-search seek is passed through
     * unchanged.
     */
    @Override
    public final int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        Assertions.checkNotNull(this.output);
        DefaultExtractorInput dataInput = (DefaultExtractorInput) input;
        long inputLength = dataInput.getLength();
        int result = 1;
        int returnValue = 0;
        // The duration pass runs only for input of known length, and only while psReader's c flag
        // is false; otherwise read goes straight on to the seek map and packet parsing.
        int hasLength = inputLength != -1L ? 1 : 0;
        long timeUnset = -9223372036854775807L;
        PsDurationReader reader = this.psReader;
        if (hasLength != 0 && !reader.c) {
            boolean tracking = reader.e;
            ParsableByteArray headerBuffer = reader.b;
            // Second stage, entered once the tail scan has set e.
            if (tracking) {
                // If the tail scan found no timestamp, or the head scan found none, control passes
                // to reader.a and 0 is returned.
                if (reader.g == -9223372036854775807L) {
                    reader.a(dataInput);
                    return returnValue;
                }
                if (reader.d) {
                    long basePositionUs = reader.f;
                    if (basePositionUs == -9223372036854775807L) {
                        reader.a(dataInput);
                        return returnValue;
                    }
                    TimestampAdjuster timestampAdjuster = reader.a;
                    long basePts = timestampAdjuster.b(basePositionUs);
                    // With both timestamps present, h is their difference after each one goes
                    // through the adjuster's b. A negative difference, such as a tail timestamp
                    // earlier than the head one, is stored as TIME_UNSET instead.
                    long end = timestampAdjuster.b(reader.g) - basePts;
                    reader.h = end;
                    if (end < 0) {
                        reader.h = -9223372036854775807L;
                    }
                    reader.a(dataInput);
                    return returnValue;
                }
                // Head scan: the first call sends the input back to position 0 through
                // seekPosition and returns 1. The next call, now at 0, peeks up to 20000 bytes and
                // searches forward for the first pack start code whose timestamp is set.
                int bufferSize = (int) Math.min(20000L, inputLength);
                long position = dataInput.getPosition();
                long seekTarget = 0;
                if (position != seekTarget) {
                    seekPosition.position = seekTarget;
                } else {
                    headerBuffer.y(bufferSize);
                    dataInput.resetPeekPosition();
                    dataInput.peekFully(headerBuffer.data, 0, bufferSize, false);
                    int pos = headerBuffer.b;
                    int limit = headerBuffer.c;
                    // Stopping 3 bytes short of the limit leaves room for the 4-byte start-code
                    // read at pos; when a match has an unset timestamp, the scan goes on.
                    for (; pos < limit - 3; pos++) {
                        if (PsDurationReader.b(pos, headerBuffer.data) == 442) {
                            headerBuffer.B(pos + 4);
                            long pcrUs = PsDurationReader.c(headerBuffer);
                            if (pcrUs != -9223372036854775807L) {
                                timeUnset = pcrUs;
                                break;
                            }
                        }
                    }
                    // TIME_UNSET stays stored when no pack header in the window yields a
                    // timestamp.
                    reader.f = timeUnset;
                    reader.d = true;
                    result = 0;
                }
            } else {
                // Tail scan: seek to the last min(20000, length) bytes, so a 50000-byte input
                // seeks to 30000 and an 8000-byte input to 0. Then search backward for the last
                // pack start code that has a set timestamp.
                int bufferSize = (int) Math.min(20000L, inputLength);
                long seekTarget = inputLength - bufferSize;
                if (dataInput.getPosition() != seekTarget) {
                    seekPosition.position = seekTarget;
                } else {
                    headerBuffer.y(bufferSize);
                    dataInput.resetPeekPosition();
                    dataInput.peekFully(headerBuffer.data, 0, bufferSize, false);
                    int pos = headerBuffer.b;
                    // Starting at c - 4 keeps the 4-byte read inside the peeked window.
                    for (int index = headerBuffer.c - 4; index >= pos; index--) {
                        if (PsDurationReader.b(index, headerBuffer.data) == 442) {
                            headerBuffer.B(index + 4);
                            long pcrUs = PsDurationReader.c(headerBuffer);
                            if (pcrUs != -9223372036854775807L) {
                                timeUnset = pcrUs;
                                break;
                            }
                        }
                    }
                    reader.g = timeUnset;
                    reader.e = true;
                    result = 0;
                }
            }
            returnValue = result;
            return returnValue;
        }
        // The seek map is published only once, after the duration pass has finished.
        if (!this.outputStarted) {
            this.outputStarted = true;
            long durationUs = reader.h;
            if (durationUs != -9223372036854775807L) {
                // A known duration gives a binary-search seeker over the whole input; otherwise
                // the map is unseekable.
                PsBinarySearchSeeker seeker = this.streamReader = new PsBinarySearchSeeker(reader.a, durationUs, inputLength);
                this.output.seekMap(seeker.a);
            } else {
                this.output.seekMap(new com.google.android.exoplayer2.extractor.SeekMap.Unseekable(durationUs));
            }
        }
        BinarySearchSeeker seeker = this.streamReader;
        if (seeker != null) {
            // A seek requested through seek() is served before any packet parsing.
            boolean hasSeekPosition = seeker.isSeeking();
            if (hasSeekPosition) {
                return seeker.handlePendingSeek(dataInput, seekPosition);
            }
        }
        dataInput.resetPeekPosition();
        long remaining;
        if (inputLength != -1L) {
            remaining = inputLength - dataInput.getPeekPosition();
        } else {
            remaining = -1L;
        }
        // Fewer than 4 remaining bytes cannot hold a start code, so the input ends here; for
        // unknown length, the peek below decides instead.
        if (remaining != -1L && remaining < 4L) {
            return -1;
        }
        ParsableByteArray header = this.packetBuffer;
        // With end of input allowed, the peek returns false instead of throwing when the stream
        // ends cleanly.
        if (!dataInput.peekFully(header.data, 0, 4, true)) {
            return -1;
        }
        header.B(0);
        int startCode = header.c();
        // Program end code.
        if (startCode == 441) {
            return -1;
        }
        // Pack header: skip it including its stuffing bytes.
        if (startCode == 442) {
            dataInput.peekFully(header.data, 0, 10, false);
            header.B(9);
            // The skip is 14 bytes plus the low three bits of header.r() read at offset 9, so a
            // value of 2 skips 16 bytes.
            dataInput.skipFully((header.r() & 7) + 14);
            return 0;
        }
        // System header: skip it.
        if (startCode == 443) {
            dataInput.peekFully(header.data, 0, 2, false);
            header.B(0);
            dataInput.skipFully(header.w() + 6);
            return 0;
        }
        // A value whose upper three bytes are not 00 00 01 is not a start code. One byte is
        // skipped, and the next call retries one byte further on, which resynchronizes after
        // unexpected data.
        if ((startCode & ~0xff) >> 8 != 1) {
            dataInput.skipFully(1);
            return 0;
        }
        int streamId = startCode & 0xff;
        SparseArray<ElementaryStream> trackArray = this.tracks;
        ElementaryStream stream = trackArray.get(streamId);
        // New stream ids get a reader only until gaveUp is set.
        if (!this.gaveUp) {
            if (stream == null) {
                ElementaryStreamReader payloadReader = null;
                // Id 189 gets an AC-3 reader, ids 192 to 223 an MPEG audio reader, and ids 224 to
                // 239 an H.262 reader. Any other id gets no reader, and its packets are skipped.
                if (streamId == 189) {
                    payloadReader = new com.google.android.exoplayer2.extractor.ts.Ac3Reader(null);
                    this.hasAudio = true;
                    this.firstTimestamp = dataInput.getPosition();
                } else if ((streamId & 0xe0) == 192) {
                    payloadReader = new MpegAudioReader(null);
                    this.hasAudio = true;
                    this.firstTimestamp = dataInput.getPosition();
                } else if ((streamId & 0xf0) == 224) {
                    payloadReader = new H262Reader(null);
                    this.hasVideo = true;
                    this.firstTimestamp = dataInput.getPosition();
                }
                if (payloadReader != null) {
                    // Track ids come from the stream id, with 256 passed as the generator's second
                    // argument.
                    TsPayloadReader.TrackIdGenerator idGenerator = new TsPayloadReader.TrackIdGenerator(streamId, 256);
                    payloadReader.createTracks(this.output, idGenerator);
                    stream = new ElementaryStream(payloadReader, this.clock);
                    trackArray.put(streamId, stream);
                }
            }
            // Despite its name, limitUs is compared with a byte position. Once both audio and
            // video are seen, discovery stops 8192 bytes past where the latest stream was
            // registered (video first seen at 5000 gives 13192); otherwise it stops after 1048576
            // bytes.
            long limitUs;
            if (this.hasAudio && this.hasVideo) {
                limitUs = this.firstTimestamp + 8192L;
            } else {
                limitUs = 1048576L;
            }
            if (dataInput.getPosition() > limitUs) {
                this.gaveUp = true;
                // endTracks is called only once, because gaveUp blocks this branch afterwards.
                this.output.endTracks();
            }
        }
        dataInput.peekFully(header.data, 0, 2, false);
        header.B(0);
        // The packet size is the value header.w() reads from the two bytes peeked after the start
        // code, plus 6; the whole packet is then skipped or read using that size.
        int packetLength = header.w() + 6;
        if (stream == null) {
            dataInput.skipFully(packetLength);
        } else {
            header.y(packetLength);
            dataInput.readFully(header.data, 0, packetLength, false);
            // Parsing starts past the first 6 bytes of the packet.
            header.B(6);
            ParsableBitArray bits = stream.pesScratch;
            header.b(0, 3, bits.data);
            bits.j(0);
            bits.l(8);
            // Only the PTS and DTS presence flags are kept from these bits; the surrounding bits
            // are stepped over.
            stream.hasPts = bits.readBit();
            stream.hasDts = bits.readBit();
            bits.l(6);
            header.b(0, bits.f(8), bits.data);
            bits.j(0);
            stream.lastTimeUs = 0L;
            if (stream.hasPts) {
                bits.l(4);
                // The PTS is assembled from three fields shifted left by 30, 15 and 0, giving a
                // value of up to 33 bits; single bits between the fields are skipped.
                long pts1 = (long) bits.f(3) << 30;
                bits.l(1);
                long pts2 = pts1 | bits.f(15) << 15;
                bits.l(1);
                long pts = pts2 | bits.f(15);
                bits.l(1);
                boolean ptsAdjusted = stream.ptsAdjusted;
                TimestampAdjuster streamTimestamps = stream.timestampAdjuster;
                // The DTS goes to the adjuster only for the first packet with both timestamps
                // since the stream was created or last seeked; after that, ptsAdjusted blocks it
                // until seek clears the flag.
                if (!ptsAdjusted && stream.hasDts) {
                    bits.l(4);
                    long dts1 = (long) bits.f(3) << 30;
                    bits.l(1);
                    long dts2 = dts1 | bits.f(15) << 15;
                    bits.l(1);
                    long dts = dts2 | bits.f(15);
                    bits.l(1);
                    streamTimestamps.b(dts);
                    stream.ptsAdjusted = true;
                }
                // A packet without a PTS keeps lastTimeUs at the 0 set above.
                stream.lastTimeUs = streamTimestamps.b(pts);
            }
            long timeUs = stream.lastTimeUs;
            ElementaryStreamReader reader2 = stream.payloadReader;
            reader2.f(4, timeUs);
            reader2.consume(header);
            reader2.e();
            header.A(header.data.length);
        }
        return 0;
    }

    /**
     * Per-stream state: the payload reader, the extractor's shared adjuster, a 64-byte scratch bit
     * array for PES header fields, and the flags and time of the latest packet.
     */
    public static final class ElementaryStream {

        public final ElementaryStreamReader payloadReader;
        public final TimestampAdjuster timestampAdjuster;
        public final ParsableBitArray pesScratch;
        public boolean hasPts;
        public boolean hasDts;
        public boolean ptsAdjusted;
        public long lastTimeUs;

        public ElementaryStream(ElementaryStreamReader payloadReader, TimestampAdjuster timestampAdjuster) {
            this.payloadReader = payloadReader;
            this.timestampAdjuster = timestampAdjuster;
            this.pesScratch = new ParsableBitArray(new byte[64], 64);
        }
    }
}
