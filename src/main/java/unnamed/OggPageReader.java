/*
 * Parses Ogg page headers from a BufferedInput. readPageHeader peeks the 27-byte fixed header and
 * the lacing values, then fills the header fields, the segment sizes and the payload total.
 * findNextPage moves the input one byte at a time until the "OggS" pattern is next. Both methods
 * reuse the scratch buffer, and each readPageHeader call overwrites the previous page's fields.
 */
package unnamed;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.EOFException;
import java.io.IOException;

public final class OggPageReader {
    /**
     * 255 bytes are enough for the 27-byte fixed header and for up to 255 lacing values, since the
     * segment count is a single unsigned byte.
     */
    public final ParsableByteArray scratch = new ParsableByteArray(255);
    public int headerType;
    public long granulePosition;
    public int payloadSize;
    public final int[] pageSegmentSizes = new int[255];
    public int pageHeaderSize;
    public int pageSegmentCount;

    /**
     * When isScratch is true, EOF or an unsupported version makes this return false instead of
     * throwing. The fields are cleared first, so a failed call leaves them at zero.
     */
    public boolean readPageHeader(BufferedInput input, boolean isScratch) throws IOException {
        boolean isRead;
        this.headerType = 0;
        this.granulePosition = 0;
        this.pageSegmentCount = 0;
        this.pageHeaderSize = 0;
        this.payloadSize = 0;
        this.scratch.reset(27);
        try {
            isRead = input.peekFully(this.scratch.getData(), 0, 27, isScratch);
        } catch (EOFException e) {
            if (isScratch) {
                isRead = false;
            } else {
                throw e;
            }
        }
        // 1332176723 is the "OggS" capture pattern.
        if (!isRead || this.scratch.readUnsignedInt() != 1332176723L) {
            return false;
        }
        if (this.scratch.readUnsignedByte() != 0) {
            if (isScratch) {
                return false;
            }
            throw ParserException.createForMalformedContainer("unsupported bit stream revision", null);
        }
        this.headerType = this.scratch.readUnsignedByte();
        this.granulePosition = this.scratch.readLittleEndianLong();
        // These three reads skip the stream serial number, the page sequence number and the CRC,
        // as the Ogg page layout puts them in that order.
        this.scratch.readLittleEndianUnsignedInt();
        this.scratch.readLittleEndianUnsignedInt();
        this.scratch.readLittleEndianUnsignedInt();
        int pageSegmentCount2 = this.scratch.readUnsignedByte();
        this.pageSegmentCount = pageSegmentCount2;
        // The header size counts the 27 fixed bytes plus one lacing byte per segment; for example,
        // 3 segments give 30.
        this.pageHeaderSize = pageSegmentCount2 + 27;
        this.scratch.reset(pageSegmentCount2);
        try {
            isRead = input.peekFully(this.scratch.getData(), 0, this.pageSegmentCount, isScratch);
        } catch (EOFException e2) {
            if (isScratch) {
                isRead = false;
            } else {
                throw e2;
            }
        }
        if (!isRead) {
            return false;
        }
        // payloadSize is the sum of the lacing values; for example, segments of 255, 255 and 10
        // give 520.
        for (int i = 0; i < this.pageSegmentCount; i++) {
            int segmentLength = this.scratch.readUnsignedByte();
            this.pageSegmentSizes[i] = segmentLength;
            this.payloadSize += segmentLength;
        }
        return true;
    }

    /**
     * Requires input.position to equal input.getPeekPosition() on entry. headerPosition -1 means no limit.
     */
    public boolean findNextPage(BufferedInput input, long headerPosition) throws IOException {
        Assertions.checkArgument(input.position == input.getPeekPosition());
        this.scratch.reset(4);
        // Each pass peeks 4 bytes and skips one byte on a mismatch. Scanning stops once a 4-byte
        // match could no longer start before headerPosition.
        while (headerPosition == -1 || input.position + 4 < headerPosition) {
            boolean readMore = false;
            try {
                readMore = input.peekFully(this.scratch.getData(), 0, 4, true);
            } catch (EOFException e) {
            }
            if (!readMore) {
                break;
            }
            this.scratch.setPosition(0);
            if (this.scratch.readUnsignedInt() == 1332176723L) {
                // The peek position is reset so that the caller's next peek starts at the capture
                // pattern.
                input.resetPeekPosition();
                return true;
            }
            input.skipFully(1);
        }
        // No pattern was found, so the remaining bytes are skipped up to headerPosition or the end
        // of input, and false is returned.
        while ((headerPosition == -1 || input.position < headerPosition) && input.skip(1) != -1) {
        }
        return false;
    }
}
