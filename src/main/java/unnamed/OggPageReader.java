package unnamed;

import java.io.EOFException;
import java.io.IOException;

/**
 * Holds the fields of the last page header read. They are reset at every read, so a failed read
 * leaves zeros.
 */
public final class OggPageReader {
    public final w46 scratch = new w46(255);
    public int headerType;
    public long granulePosition;
    public int payloadSize;
    public final int[] pageSegmentSizes = new int[255];
    public int pageHeaderSize;
    public int pageSegmentCount;

    public boolean readPageHeader(px1 input, boolean isScratch) throws IOException {
        boolean isRead;
        this.headerType = 0;
        this.granulePosition = 0;
        this.pageSegmentCount = 0;
        this.pageHeaderSize = 0;
        this.payloadSize = 0;
        // The fixed part of an Ogg page header is 27 bytes.
        this.scratch.y(27);
        try {
            // With isScratch true, end of input yields false. Otherwise EOFException propagates.
            isRead = input.c(this.scratch.a, 0, 27, isScratch);
        } catch (EOFException e) {
            if (isScratch) {
                isRead = false;
            } else {
                throw e;
            }
        }
        // 1332176723 is the "OggS" capture pattern.
        if (!isRead || this.scratch.s() != 1332176723L) {
            return false;
        }
        // Only stream structure version 0 is accepted.
        if (this.scratch.r() != 0) {
            if (isScratch) {
                return false;
            }
            throw f56.c("unsupported bit stream revision");
        }
        this.headerType = this.scratch.r();
        this.granulePosition = this.scratch.f();
        this.scratch.h();
        this.scratch.h();
        this.scratch.h();
        int pageSegmentCount2 = this.scratch.r();
        this.pageSegmentCount = pageSegmentCount2;
        // The header size is 27 plus one lacing byte per segment, so 3 segments give 30.
        this.pageHeaderSize = pageSegmentCount2 + 27;
        this.scratch.y(pageSegmentCount2);
        try {
            isRead = input.c(this.scratch.a, 0, this.pageSegmentCount, isScratch);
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
        for (int i = 0; i < this.pageSegmentCount; i++) {
            int segmentLength = this.scratch.r();
            this.pageSegmentSizes[i] = segmentLength;
            // The payload is the sum of the segment sizes. For example, 255 + 255 + 10 = 520. At
            // most 255 segments fit the array.
            this.payloadSize += segmentLength;
        }
        return true;
    }

    /**
     * Requires input.d to equal input.h() on entry. headerPosition -1 means no limit.
     */
    public boolean findNextPage(px1 input, long headerPosition) throws IOException {
        f18.i(input.d == input.h());
        this.scratch.y(4);
        // Tests for the capture pattern one byte at a time, stopping 4 bytes short of
        // headerPosition.
        while (headerPosition == -1 || input.d + 4 < headerPosition) {
            boolean readMore = false;
            try {
                readMore = input.c(this.scratch.a, 0, 4, true);
            } catch (EOFException e) {
            }
            if (!readMore) {
                break;
            }
            this.scratch.B(0);
            if (this.scratch.s() == 1332176723L) {
                input.f = 0;
                return true;
            }
            input.j(1);
        }
        // With no pattern found, skips bytes up to headerPosition or the end of input, then
        // returns false.
        while ((headerPosition == -1 || input.d < headerPosition) && input.o(1) != -1) {
        }
        return false;
    }
}
