/*
 * Parses MPEG transport stream PES packets with a four-state machine and hands each payload to
 * payloadReader. consume carries its state across calls, keeping partial header bytes in
 * pesScratch and the count so far in bytesRead, so a header split over several chunks is still
 * read whole. init must be called before consume, and seek drops back to the discard state.
 */
package unnamed;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.util.ParsableBitArray;

public final class PesReader
        implements Connection2
{
    public final StreamReader payloadReader;
    public final ParsableBitArray pesScratch;
    /**
     * 0 discards until a packet start, 1 reads the 9-byte fixed header, 2 reads the optional
     * header, and 3 passes the payload through.
     */
    public int state;
    public int bytesRead;
    public boolean dataAlignment;
    public boolean ptsFlag;
    public boolean dtsFlag;
    public boolean seenFirstTimestamp;
    public int payloadSize;
    /**
     * Payload bytes left in the current packet, or -1 when the length is unknown and the payload
     * runs until the next packet start.
     */
    public int payloadBytesLeft;
    public long pesTimeUs;
    public TimestampAdjuster timestampAdjuster;

    public PesReader(StreamReader payloadReader)
    {
        this.payloadReader = payloadReader;
        // Ten bytes hold both the 9-byte fixed header and the first ten optional header bytes,
        // which carry PTS and DTS.
        pesScratch = new ParsableBitArray(new byte[10], 10);
        state = 0;
    }

    public final void seek()
    {
        state = 0;
        bytesRead = 0;
        seenFirstTimestamp = false;
        payloadReader.resetState();
    }

    public final void init(TimestampAdjuster timestampAdjuster, ViewportListener extractorOutput, Connection2.IdSequence idGenerator)
    {
        this.timestampAdjuster = timestampAdjuster;
        payloadReader.createTracks(extractorOutput, idGenerator);
    }

    public final void consume(int flags, ByteReader data)
            throws ParserException
    {
        Checks.checkStateNotNull(timestampAdjuster);
        StreamReader reader = payloadReader;
        int indicator;
        // Bit 0 of flags marks a new packet start. A packet still in the payload state is finished
        // first; any other state simply restarts header reading.
        if ((flags & 0x1) != 0)
        {
            switch (state)
            {
                case 0:
                case 1:
                case 2:
                    break;
                case 3:
                    reader.packetFinished();
                    break;
                default:
                    throw new IllegalStateException();
            }
            state = 1;
            bytesRead = 0;
        }
        while (data.limit - data.position > 0)
        {
            ParsableBitArray scratch;
            switch (state)
            {
                case 0:
                    data.skipBytes(data.limit - data.position);
                    break;
                case 1:
                    scratch = pesScratch;
                    if (readToTarget(9, data, scratch.data))
                    {
                        scratch.setPosition(0);
                        // The first 24 bits must be the 0x000001 start code prefix; otherwise
                        // everything is discarded until the next start.
                        if (scratch.readBits(24) != 1)
                        {
                            payloadBytesLeft = -1;
                            indicator = 0;
                        }
                        else
                        {
                            scratch.skipBits(8);
                            int packetLength = scratch.readBits(16);
                            scratch.skipBits(5);
                            dataAlignment = scratch.readBit();

                            scratch.skipBits(2);
                            ptsFlag = scratch.readBit();
                            dtsFlag = scratch.readBit();

                            scratch.skipBits(6);
                            payloadSize = scratch.readBits(8);
                            if (packetLength == 0)
                            {
                                payloadBytesLeft = -1;
                            }
                            else
                            {
                                // The length field counts the bytes after itself, so adding 6
                                // gives the whole packet; subtracting the 9 fixed and payloadSize
                                // optional header bytes leaves the payload. Length 1000 with
                                // payloadSize 5 gives 992. A negative result is treated as
                                // unknown.
                                payloadBytesLeft = (packetLength + 6 - 9 - payloadSize);
                                if (payloadBytesLeft < 0) {
                                    payloadBytesLeft = -1;
                                }
                            }
                            indicator = 1;
                        }
                        state = (indicator != 0 ? 2 : 0);

                        bytesRead = 0;
                    }
                    break;
                case 2:
                    scratch = pesScratch;
                    // Both calls share bytesRead, so the first fills up to ten bytes into scratch
                    // and the second skips the rest of the optional header: payloadSize 13 reads
                    // 10 and skips 3.
                    if ((readToTarget(Math.min(10, payloadSize), data, scratch.data)) && (readToTarget(payloadSize, data, null)))
                    {
                        scratch.setPosition(0);
                        pesTimeUs = C.TIME_UNSET;
                        long timeUs;
                        if (ptsFlag)
                        {
                            scratch.skipBits(4);
                            // The 33-bit timestamp is read as 3, 15 and 15 bits, skipping the
                            // marker bit after each part.
                            long pts = scratch.readBits(3);

                            scratch.skipBits(1);
                            pts = pts << 15 | scratch.readBits(15);

                            scratch.skipBits(1);
                            pts = pts << 15 | scratch.readBits(15);

                            scratch.skipBits(1);
                            // A DTS is passed to timestampAdjuster only for the first header that
                            // carries one since the last seek.
                            if ((!seenFirstTimestamp) && (dtsFlag))
                            {
                                scratch.skipBits(4);
                                long dtsTime = scratch.readBits(3);

                                scratch.skipBits(1);
                                dtsTime = dtsTime << 15 | scratch.readBits(15);

                                scratch.skipBits(1);
                                dtsTime = dtsTime << 15 | scratch.readBits(15);

                                scratch.skipBits(1);

                                timestampAdjuster.usToPts(dtsTime);
                                seenFirstTimestamp = true;
                            }
                            timeUs = timestampAdjuster.usToPts(pts);

                            pesTimeUs = timeUs;
                        }
                        // The value 4 is added when the header sets data alignment; seekTo
                        // receives the flags and the packet time, which stays TIME_UNSET when
                        // there is no PTS.
                        flags |= dataAlignment ? 4 : 0;
                        reader.seekTo(flags, pesTimeUs);

                        state = 3;

                        bytesRead = 0;
                    }
                    break;
                case 3:
                    int bytesToRead = data.limit - data.position;
                    // When more bytes are present than the packet has left, the limit is pulled
                    // back so only this packet's bytes reach the reader: 200 present with 150 left
                    // gives padding 50 and a limit 150 bytes past position.
                    int padding = payloadBytesLeft == -1 ? 0 : bytesToRead - payloadBytesLeft;
                    if (padding > 0)
                    {
                        bytesToRead -= padding;
                        data.setLimit(data.position + bytesToRead);
                    }
                    reader.consume(data);
                    // Reaching zero ends the packet and returns to header reading; a packet of
                    // unknown length ends only at the next start flag.
                    if ((payloadBytesLeft != -1) && ((payloadBytesLeft -= bytesToRead) == 0))
                    {
                        reader.packetFinished();

                        state = 1;

                        bytesRead = 0;
                    }
                    break;
                default:
                    throw new IllegalStateException();
            }
        }
    }

    public final boolean readToTarget(int targetBytes, ByteReader source, byte[] target)
    {
        // Copies or skips as much as is available toward targetBytes, counting in bytesRead. It
        // returns true once bytesRead reaches targetBytes, or at once if it already has, and the
        // caller resets bytesRead after each step completes.
        int bytesAvailable = Math.min(source.limit - source.position, targetBytes - bytesRead);
        if (bytesAvailable <= 0) {
            return true;
        }
        if (target == null) {
            source.skipBytes(bytesAvailable);
        } else {
            source.readBytes(bytesRead, bytesAvailable, target);
        }
        bytesRead += bytesAvailable;
        return bytesRead == targetBytes;
    }
}
