/*
 * Reads an Ogg stream's header packets into a StreamInfo and a seeker, then reports a duration for
 * each packet. readHeader keeps state across calls. The first packet builds setup, a later packet
 * with type bits 3 adds a seek table and creates the seeker, and a packet starting with byte 0xFF
 * ends the header phase by handing over the seeker and returning false. onReset with header data
 * clears both fields, so the next readHeader treats its packet as the first again.
 */
package unnamed;

import java.util.Arrays;

public final class VorbisPacketReader extends OggStreamReader {
    public StreamInfo               setup;
    public VorbisSeeker             seeker;

    @Override
    public final long    getPacketDuration(ByteReader packet) {
        // Only packets whose first byte is 0xFF (signed -1) are measured. Any other packet gets
        // -1.
        if ((packet.data[0] == -1 ? 1 : 0) == 0) {
            return -1L;
        }
        // The upper four bits of the third byte choose the block size code. For example, byte 0x65
        // gives code 6.
        int i = (packet.data[2] & 255) >> 4;
        // For codes 6 and 7, the reader is moved past four bytes and one encoded value before
        // getBlockSize is given the packet.
        if (i == 6 || i == 7) {
            packet.skipBytes(4);
            packet.readEncodedValue();
        }
        long l = (long) FrameMatcher.getBlockSize(i, packet);
        // Rewinds the packet so its reader is back at the start after measuring.
        packet.setPosition(0);
        return l;
    }// getPacketDuration(ByteReader)

    @Override
    public final boolean readHeader(ByteReader packet, long position, OggStreamReader.SetupData setupData) {
        StreamInfo current = this.setup;
        if (current == null) {
            byte[] data = packet.data;
            // The first header packet is parsed from offset 17, and the format is built from a
            // copy of bytes 9 up to the packet limit.
            StreamInfo info = new StreamInfo(data, 17);
            this.setup = info;
            setupData.format = info.getFormat(Arrays.copyOfRange(data, 9, packet.limit), null);
            return true;
        } else {
            byte b = packet.data[0];
            // The top bit is masked off, so both 0x03 and 0x83 select the seek table packet.
            if ((b & 127) == 3) {
                StreamInfo.SeekTable seekTable = SeekTableReader.read(packet);
                // Copies every field of the current setup except the seek table, which is replaced
                // by the one just read.
                StreamInfo updated = new StreamInfo(current.minBlockSize, current.maxBlockSize, current.minFrameSize,
                        current.maxFrameSize, current.sampleRate, current.channels, current.bitsPerSample,
                        current.totalSamples, seekTable, current.metadata);
                this.setup = updated;
                this.seeker = new VorbisSeeker(updated, seekTable);
                return true;
            } else if ((b == -1 ? 1 : 0) != 0) {
                VorbisSeeker vorbisSeeker = this.seeker;
                if (vorbisSeeker != null) {
                    // The seeker receives the position of the 0xFF packet here, which
                    // createSeekMap requires later.
                    vorbisSeeker.granulePosition = position;
                    setupData.seeker = vorbisSeeker;
                }
                // fails fast when no format has been read yet
                setupData.format.getClass();
                return false;
            } else {
                // Any other header packet is skipped, and reading headers continues.
                return true;
            }
        }
    }// readHeader(ByteReader, long, OggStreamReader.SetupData)

    @Override
    public final void onReset(boolean headerData) {
        super.onReset(headerData);
        if (headerData) {
            // Clearing setup makes the next readHeader call take the first-packet branch.
            this.setup = null;
            this.seeker = null;
        }

    }// onReset(boolean)

    public final static class VorbisSeeker implements PacketSeeker {
        public final    StreamInfo              setup;
        public final    StreamInfo.SeekTable    modes;
        public          long                    granulePosition;
        public          long                    pendingSeekOffset;

        public VorbisSeeker(StreamInfo setup, StreamInfo.SeekTable modes) {
            super();
            this.setup = setup;
            this.modes = modes;
            // -1 marks both values as not yet set.
            granulePosition = -1L;
            pendingSeekOffset = -1L;
        }// init

        @Override
        public final long readSeekOffset(InputSource input) {
            long offset = pendingSeekOffset;
            // A pending offset is reported once as -(offset + 2). For example, 100 becomes -102,
            // and 0 becomes -2, which keeps it distinct from the -1 returned when nothing is
            // pending.
            if (offset >= 0L) {
                pendingSeekOffset = -1L;
                // a pending seek is reported as a negative value
                return -(offset + 2L);
            }
            return -1L;
        }// readSeekOffset(InputSource)

        @Override
        public final SeekMap createSeekMap() {
            // Fails unless readHeader has already stored a granule position from a 0xFF packet.
            Checks.checkState(granulePosition != -1L);
            return new StreamInfoSeekMap(setup, granulePosition);
        }// createSeekMap()

        @Override
        public final void startSeek(long targetGranule) {
            long[] timeUs = modes.points;
            // Takes the floor entry for targetGranule from the seek table points. The next
            // readSeekOffset returns that stored value.
            int i = ArrayUtil.binarySearchFloor(timeUs, targetGranule, true);
            this.pendingSeekOffset = timeUs[i];
        }// startSeek(long)
    }// nested
}
