/*
 * Feeds a stream of sync frames, read from a BufferedInput, to a SyncFrameReader, after first
 * checking by peeking that the input looks like such a stream. sniff skips any leading ID3 tags,
 * then scans byte offsets for a run of four frame headers, each found by jumping forward by the
 * size computed from the previous header. next copies up to 2786 bytes per call into one reused
 * buffer and passes them to the reader. packetStarted is called before the first consume and again
 * after each seek, because seek clears outputStarted and resets the reader. init creates the
 * reader's tracks, closes the viewport and hands it a seek map.
 */
package unnamed;

import java.io.IOException;

public final class AdtsExtractor implements StreamExtractor {

    public final SyncFrameReader elementaryReader;
    public final ByteReader buffer;
    public boolean outputStarted;

    public AdtsExtractor() {
        this.elementaryReader = new SyncFrameReader(null);
        // Reused by every next call, so the reader must consume the bytes before the following
        // read overwrites them.
        this.buffer = new ByteReader(2786);
    }

    @Override
    public final int next(ExtractorSource source, TimestampHolder timestampHolder) throws IOException {
        final ByteReader buffer = this.buffer;
        // A read of -1 marks end of input and is passed on as the method's own -1; any other count
        // returns 0 so the caller keeps calling.
        final int read = ((BufferedInput) source).read(buffer.data, 0, 2786);
        if (read == -1) {
            return -1;
        }
        // The position and limit frame only the bytes just read, so stale data from a longer
        // earlier read is never consumed.
        buffer.setPosition(0);
        buffer.setLimit(read);
        if (!this.outputStarted) {
            this.elementaryReader.packetStarted(4, 0L);
            this.outputStarted = true;
        }
        this.elementaryReader.consume(buffer);
        return 0;
    }

    @Override
    public final boolean sniff(ExtractorSource source) throws IOException {
        // Ten bytes hold a whole ID3 header; the frame loop reuses the same array but peeks only
        // its first six.
        ByteReader scratch = new ByteReader(10);
        int startPosition = 0;
        while (true) {
            byte[] data = scratch.data;
            BufferedInput input = (BufferedInput) source;
            input.peekFully(data, 0, 10, false);
            scratch.setPosition(0);
            // 4801587 is the "ID3" tag marker
            if (scratch.readInt24() != 4801587) {
                // The peek goes back to the start and skips every tag counted so far, so the
                // header scan begins just after the last tag.
                input.peekPosition = 0;
                input.advancePeekPosition(startPosition, false);
                int headerCount = 0;
                int position = startPosition;
                while (true) {
                    input.peekFully(scratch.data, 0, 6, false);
                    scratch.setPosition(0);
                    // 2935 (0x0B77) is the frame sync word
                    if (scratch.readShort() != 2935) {
                        input.peekPosition = 0;
                        // On a miss the scan moves one byte on. For example, with startPosition 0
                        // it gives up once position reaches 8192.
                        position++;
                        if (position - startPosition >= 8192) {
                            return false;
                        }
                        input.advancePeekPosition(position, false);
                        // A miss breaks the run, so the four headers must follow one another with
                        // no bytes between them.
                        headerCount = 0;
                        continue;
                    }
                    // The fourth header in a row is accepted without computing its size.
                    if (++headerCount >= 4) {
                        return true;
                    }
                    byte[] header = scratch.data;
                    int frameSize;
                    if (header.length < 6) {
                        frameSize = -1;
                    } else if ((header[5] & 0xF8) >> 3 > 10) {
                        // When bits 7 to 3 of byte 5 exceed 10, the size is an 11-bit count of
                        // 16-bit words. For example, low bits 1 in byte 2 and 0x7F in byte 3 give
                        // (256 + 127 + 1) * 2 = 768 bytes.
                        frameSize = (((header[2] & 0x7) << 8 | header[3] & 0xFF) + 1) * 2;
                    } else {
                        // Otherwise the size comes from SyncFrameSizes, using the top two bits and
                        // the low six bits of byte 4.
                        byte sizeCode = header[4];
                        frameSize = SyncFrameSizes.compute((sizeCode & 0xC0) >> 6, sizeCode & 0x3F);
                    }
                    if (frameSize == -1) {
                        return false;
                    }
                    // Six header bytes have already been peeked, so skipping the rest of the frame
                    // lands the peek on the next header.
                    frameSize -= 6;
                    input.advancePeekPosition(frameSize, false);
                }
            }
            scratch.skip(3);
            // Example: a tag body of 1000 bytes moves startPosition on by 1010, the body plus its
            // 10-byte header.
            int tagLength = scratch.readSyncSafeInt();
            startPosition += tagLength + 10;
            // After the tag body, the loop peeks ten more bytes to test for another ID3 tag.
            input.advancePeekPosition(tagLength, false);
        }
    }

    @Override
    public final void seek(long n, long n2) {
        // The timestamps passed in are not used; seeking only forces a fresh packetStarted on the
        // next call to next.
        this.outputStarted = false;
        this.elementaryReader.reset();
    }

    @Override
    public final void init(ViewportListener viewport) {
        // The reader takes its track ids from this sequence.
        Connection2.IdSequence id = new Connection2.IdSequence(0, 1);
        this.elementaryReader.createTracks(viewport, id);
        viewport.close();
        viewport.handleEvent(new SeekMap.b(-9223372036854775807L));
    }

    @Override
    public final void release() {
    }
}
