/*
 * Detects which of three packet readers fits an Ogg-paged stream, then drives that reader through
 * a state machine that emits one audio track. sniff peeks at the first page and stores the chosen
 * OggStreamParser in reader. read creates the track on its first call, parses header packets,
 * picks a seeker, and then feeds payload packets to the track output with times taken from granule
 * positions. seek resets the shared page and packet state, and then either restarts the parser or
 * sets a target granule for the seeker. init must run before read, because read asserts that the
 * output is set.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.ParserException;

public final class BitstreamExtractor implements ContainerExtractor {

    static {
        // Only forces initialization of the referenced class.
        Object order = EnumHelpers.ERROR_CORRECTION_FOR_BITS;
    }

    public ViewportListener extractorOutput;
    public OggStreamParser reader;
    /**
     * Becomes true once the track exists and the reader has been reset, so that setup runs only on
     * the first read.
     */
    public boolean initialized;

    /**
     * Peeks up to 8 bytes of the first page's payload without consuming them and tests them in a
     * fixed order: a one-byte marker followed by a 4-byte value, then the Vorbis header check,
     * then an 8-byte match against OpusStreamParser.SIGNATURE. For example, a 3-byte payload fails
     * the first test, which needs 5 bytes, and the last test, which needs 8. A match also stores
     * the new reader in reader.
     */
    public final boolean sniff(BufferedInput input) throws IOException {
        OggStreamParser vorbisReader;
        OggPageReader ggPageReader = new OggPageReader();
        boolean hasHeader = ggPageReader.readPageHeader(input, true);

        // Only a page whose header type has flag bit 2 set is examined.
        if (hasHeader && (ggPageReader.headerType & 2) == 2) {
            int length = Math.min(ggPageReader.payloadSize, 8);
            ByteReader byteReader = new ByteReader(length);
            input.peekFully(byteReader.data, 0, length, false);
            byteReader.setPosition(0);

            if (byteReader.limit - byteReader.position >= 5 && byteReader.readUnsignedByte() == 127 && byteReader.readUnsignedInt() == 1179402563) {
                vorbisReader = new VorbisPacketReader();
            } else {
                byteReader.setPosition(0);
                boolean isVorbis = false;

                try {
                    // A ParserException thrown by the check counts as a mismatch rather than
                    // ending the sniff.
                    isVorbis = VorbisHeaders.verify(1, byteReader, true);
                } catch (ParserException e) { }

                if (isVorbis) {
                    vorbisReader = new VorbisStreamParser();
                } else {
                    byteReader.setPosition(0);
                    boolean isOpus = false;
                    if (byteReader.limit - byteReader.position >= 8) {
                        byte[] signature = new byte[8];
                        byteReader.readBytes(0, signature.length, signature);
                        isOpus = Arrays.equals(signature, OpusStreamParser.SIGNATURE);
                    }

                    if (isOpus) {
                        vorbisReader = new OpusStreamParser();
                    } else {
                        return false;
                    }
                }
            }

            reader = vorbisReader;
            return true;

        }
        return false;
    }

    /**
     * A ParserException during sniffing means the source is unreadable, but other IOExceptions
     * still propagate; the source must be a BufferedInput or the cast fails.
     */
    @Override
    public final boolean canRead(InputSource source) throws IOException {
        try {
            return sniff((BufferedInput) source);
        } catch (ParserException e) {
            return false;
        }
    }

    @Override
    public final void init(ViewportListener viewportListener) {
        extractorOutput = viewportListener;
    }

    /**
     * Clears the page header and the packet queue so reading restarts at a page boundary. Position
     * 0 fully resets the parser. Otherwise, once past state 0, the time becomes a target granule
     * and state 2 hands control to the seeker: 2,500,000 µs at 48,000 Hz gives 120,000. Does
     * nothing until sniff has chosen a reader.
     */
    @Override
    public final void seek(long position, long timeUs) {
        OggStreamParser parser = reader;
        if (parser != null) {
            OggPacketQueue packetQueue = parser.packetQueue;
            OggPageReader ggPageReader = packetQueue.pageHeader;
            ggPageReader.headerType = 0;
            ggPageReader.granulePosition = 0L;
            ggPageReader.pageSegmentCount = 0;
            ggPageReader.pageHeaderSize = 0;
            ggPageReader.payloadSize = 0;
            packetQueue.packetData.reset(0);
            packetQueue.segmentIndex = -1;
            packetQueue.populated = false;

            if (position == 0) {
                parser.reset(!parser.seekMapSet);
                return;
            }

            if (parser.state != 0) {
                long granule = (parser.sampleRate * timeUs) / 1000000L;
                parser.targetGranule = granule;

                PageSeeker seeker = parser.seeker;
                int sdkInt = DeviceInfo.SDK_INT;
                seeker.startSeek(granule);
                parser.state = 2;
            }
        }
    }

    @Override
    public final void release() { }

    /**
     * Returns 0 to be called again, 1 when timestampHolder.position holds a byte offset to seek
     * to, and -1 at end of input. In state 0 it reads headers, in state 1 it skips to the payload,
     * in state 2 it reads data through the seeker, and state 3 means it is finished.
     */
    @Override
    public final int read(InputSource source, TimestampHolder timestampHolder) throws IOException {

        Assertions.checkNotNull(extractorOutput);

        BufferedInput input;
        OggStreamParser parser;

        if (reader == null) {
            input = (BufferedInput) source;
            if (!sniff(input)) {
                throw ParserException.createForMalformedContainer("Failed to determine bitstream type", null);
            }
            // Rewinds the peek position so that the sniffed bytes are read again as real data.
            input.peekPosition = 0;
        }

        if (!initialized) {
            TrackOutput output = extractorOutput.track(0, 1);
            extractorOutput.endTracks();
            reader.extractorOutput = extractorOutput;
            reader.trackOutput = output;
            reader.reset(true);
            initialized = true;
        }

        parser = reader;
        Assertions.checkNotNull(parser.trackOutput);
        int i = DeviceInfo.SDK_INT;

        switch (parser.state) {
            case 0:
                OggPacketQueue packetQueue = parser.packetQueue;
                input = (BufferedInput) source;

                boolean hasOgg;
                ByteReader oggByteReader;
                // Consumes packets until readHeaders reports the headers done. i records whether
                // the loop stopped at end of input (0) or after the headers (1).
                // payloadStartPosition moves past each accepted header packet.
                while (true) {
                    hasOgg = packetQueue.readPacket(input);
                    oggByteReader = packetQueue.packetData;
                    if (!hasOgg) {
                        parser.state = 3;
                        i = 0;
                        break;
                    }
                    // A positive value marks that this packet is still held in packetData, so
                    // state 2 reuses it instead of reading a new one.
                    parser.lengthOfReadPacket = input.position - parser.payloadStartPosition;
                    if (!parser.readHeaders(oggByteReader, parser.payloadStartPosition, parser.setupData)) {
                        i = 1;
                        break;
                    }
                    parser.payloadStartPosition = input.position;
                }

                if (i == 0) {
                    return -1;
                }

                com.google.android.exoplayer2.Format format = parser.setupData.format;
                parser.sampleRate = format.sampleRate;
                if (!parser.formatSet) {
                    parser.trackOutput.format(format);
                    parser.formatSet = true;
                }

                VorbisPacketReader.VorbisSeeker vorbisSeeker = parser.setupData.seeker;
                PageSeeker seeker;

                // A seeker from the setup data takes priority. An unknown length (-1) gives an
                // unseekable seeker. Otherwise BisectSeeker gets the payload start, the stream
                // length, the current page's size and granule, and whether header-type bit 4 is
                // set.
                if (vorbisSeeker != null) {
                    parser.seeker = vorbisSeeker;
                } else if (input.length == -1) {
                    seeker = new OggStreamParser.UnseekableSeeker();
                    parser.seeker = seeker;
                } else {
                    OggPageReader oggPageReader = packetQueue.pageHeader;
                    hasOgg = (oggPageReader.headerType & 4) != 0;
                    int pageSize = oggPageReader.pageHeaderSize + oggPageReader.payloadSize;
                    boolean eos = hasOgg;
                    seeker = new BisectSeeker(parser, parser.payloadStartPosition, input.length, pageSize, oggPageReader.granulePosition, eos);
                    parser.seeker = seeker;
                }

                parser.state = 2;

                // Grow the buffer to hold a full page of 255 segments of 255 bytes.
                byte[] original = oggByteReader.data;
                if (original.length != 65025) {
                    byte[] copy = Arrays.copyOf(original, Math.max(65025, oggByteReader.limit));
                    oggByteReader.resetData(oggByteReader.limit, copy);
                }

                return 0;

            case 1:
                input = (BufferedInput) source;
                input.skipFully((int) parser.payloadStartPosition);
                parser.state = 2;
                return 0;

            case 2:
                PageSeeker pageSeeker = parser.seeker;
                input = (BufferedInput) source;

                // A non-negative result is a byte position to seek to, and -1 means carry on. A
                // value below -1 encodes a granule as -(position + 2), so -5 means granule 3.
                long position = pageSeeker.read(input);
                if (position >= 0) {
                    timestampHolder.position = position;
                    return 1;
                }

                if (position < -1) {
                    parser.onSeekEnd(-(position + 2));
                }

                // The seek map is published once and skipped afterwards while seekMapSet stays
                // true.
                if (!parser.seekMapSet) {
                    SeekMap seekMap = parser.seeker.createSeekMap();
                    Assertions.checkNotNull(seekMap);
                    parser.extractorOutput.seekMap(seekMap);
                    parser.seekMapSet = true;
                }

                if (parser.lengthOfReadPacket <= 0 && !parser.packetQueue.readPacket(input)) {
                    parser.state = 3;
                    return -1;
                }

                parser.lengthOfReadPacket = 0L;
                ByteReader packet = parser.packetQueue.packetData;
                long packetDuration = parser.preparePayload(packet);
                if (packetDuration >= 0) {
                    long granule = parser.currentGranule;
                    // Packets that end before the target granule are dropped. The output time
                    // comes from the granule: 96,000 at 48,000 Hz is 2,000,000 µs. Setting
                    // targetGranule to -1 lets every later packet with a non-negative duration
                    // through.
                    if (granule + packetDuration >= parser.targetGranule) {
                        long timeUs = granule * 1000000L / parser.sampleRate;
                        parser.trackOutput.sampleData(packet.limit, packet);
                        parser.trackOutput.sampleMetadata(timeUs, 1, packet.limit, 0, null);
                        parser.targetGranule = -1L;
                    }
                }

                // Advances even for dropped packets, so later timestamps stay aligned with the
                // stream.
                parser.currentGranule += packetDuration;
                return 0;

            case 3:
                return -1;
        }

        throw new IllegalStateException();
    }
}
