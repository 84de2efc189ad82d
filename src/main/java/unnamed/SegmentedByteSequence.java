/*
 * Represents one logical byte sequence spread over several byte arrays, without joining them until
 * needed. Operations walk the segments in order using a directory that holds, for each segment,
 * its cumulative end offset and its start position inside its own array; segment() maps a logical
 * position to a segment by binary search. utf8, hex, toString and lowercasing first copy
 * everything into one flat array, while hashing, digests, comparisons and buffer writes read the
 * segments in place.
 */
package unnamed;

import java.security.MessageDigest;

public final class SegmentedByteSequence extends ByteSequence2 {
    public final transient byte[][] segments;
    /**
     * The first segments.length entries are cumulative end offsets, and the next segments.length
     * entries are each segment's start in its own array. Example: a 3-byte segment followed by a
     * 2-byte one, both starting at index 0, gives {3, 5, 0, 0}.
     */
    public final transient int[] directory;

    public SegmentedByteSequence(byte[][] segments, int[] directory) {
        // The inherited data is the empty sequence's array; the content lives only in segments,
        // which the overrides below read instead.
        super(ByteSequence2.EMPTY.data);
        this.segments = segments;
        this.directory = directory;
    }

    /**
     * Serializes as a flat ByteSequence2, because segments and directory are transient.
     */
    private final Object writeReplace() {
        return new ByteSequence2(toByteArrayInternal());
    }

    @Override
    public String utf8() {
        // Flattens into a new array on each call, so every conversion costs one full copy.
        return new ByteSequence2(toByteArrayInternal()).utf8();
    }

    @Override
    public ByteSequence2 digest(String algorithm) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
            byte[][] segments = this.segments;
            int length = segments.length;
            int i = 0;
            int prevEnd = 0;
            while (i < length) {
                int[] directory = this.directory;
                // prevEnd is the previous cumulative end, so end - prevEnd is this segment's byte count.
                int start = directory[length + i];
                int end = directory[i];
                messageDigest.update(segments[i], start, end - prevEnd);
                i++;
                prevEnd = end;
            }
            byte[] result = messageDigest.digest();
            return new ByteSequence2(result);
        } catch (Throwable e2) {
            // A checked NoSuchAlgorithmException from getInstance for an unknown algorithm name is
            // rethrown as is, not wrapped.
            throw sneakyThrow(e2);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ByteSequence2)) {
            return false;
        }
        ByteSequence2 that = (ByteSequence2) obj;
        // Equal sizes plus a full-length regionMatches; any ByteSequence2, segmented or flat, can
        // match because each chunk is checked through the other side's rangeEquals.
        return that.size() == size() && regionMatches(that, size());
    }

    @Override
    public int size() {
        // The last cumulative end is the total size; this needs at least one segment, since an
        // empty segments array would index -1.
        return this.directory[this.segments.length - 1];
    }

    @Override
    public int hashCode() {
        int cached = this.cachedHashCode;
        // Zero also means not yet computed, so content whose hash is zero is recomputed on every
        // call.
        if (cached != 0) {
            return cached;
        }
        byte[][] segments = this.segments;
        int length = segments.length;
        int result = 1;
        int i = 0;
        int prevEnd = 0;
        while (i < length) {
            int[] directory = this.directory;
            int pos = directory[length + i];
            int end = directory[i];
            byte[] segment = segments[i];
            int limit = (end - prevEnd) + pos;
            while (pos < limit) {
                // Starting from 1 and folding each byte as result * 31 + byte gives the same value
                // as Arrays.hashCode over the flattened bytes. Example: bytes {1, 2} give (31 + 1)
                // * 31 + 2 = 994.
                result = (result * 31) + segment[pos];
                pos++;
            }
            i++;
            prevEnd = end;
        }
        this.cachedHashCode = result;
        return result;
    }

    @Override
    public String hex() {
        byte[] internal = toByteArrayInternal();
        char[] chars = new char[internal.length * 2];
        int i = 0;
        for (byte b : internal) {
            int next = i + 1;
            char[] digits = ByteStringUtils.hexDigits;
            // High nibble first; the mask drops sign extension, so byte -1 yields indexes 15 and
            // 15.
            chars[i] = digits[(b >> 4) & 15];
            i = next + 1;
            chars[next] = digits[b & 15];
        }
        return new String(chars);
    }

    @Override
    public byte[] toByteArray() {
        // toByteArrayInternal allocates a new array each time, so callers may modify the result.
        return toByteArrayInternal();
    }

    @Override
    public byte getByte(int pos) {
        byte[][] segments = this.segments;
        int length = segments.length - 1;
        int[] directory = this.directory;
        int size = directory[length];
        DrawableUtils2.checkOffsetAndCount(size, pos, 1L);
        int segmentIndex = segment(pos);
        // Position in the array = (pos - segment start) + stored start. With the example above, pos =
        // 4 gives (4 - 3) + 0 = 1 in the second array.
        int segmentStart = segmentIndex == 0 ? 0 : directory[segmentIndex - 1];
        int arrayStart = directory[this.segments.length + segmentIndex];
        return this.segments[segmentIndex][(pos - segmentStart) + arrayStart];
    }

    @Override
    public boolean rangeEquals(int offset, int otherOffset, int byteCount, byte[] other) {
        boolean result = false;
        // Out-of-range offsets or counts on either side make the result false rather than
        // throwing.
        if (offset >= 0 && offset <= size() - byteCount && otherOffset >= 0 && otherOffset <= other.length - byteCount) {
            int endOffset = byteCount + offset;
            int pos = offset;
            int segmentIndex = segment(offset);
            while (true) {
                if (pos >= endOffset) {
                    result = true;
                    break;
                }
                int[] directory = this.directory;
                int segmentStart = segmentIndex == 0 ? 0 : directory[segmentIndex - 1];
                // This reduces to directory[segmentIndex], the segment's cumulative end.
                int segmentEnd = (directory[segmentIndex] - segmentStart) + segmentStart;
                byte[][] segments = this.segments;
                int arrayPos = (pos - segmentStart) + directory[segments.length + segmentIndex];
                // Compares only the part of the range inside the current segment, then moves to
                // the next. Example with {3, 5, 0, 0}: offset 2 and byteCount 2 compare 1 byte in
                // segment 0, then 1 byte in segment 1.
                int min = Math.min(endOffset, segmentEnd) - pos;
                byte[] segmentBytes = segments[segmentIndex];
                int j = 0;
                while (true) {
                    if (j >= min) {
                        break;
                    } else if (segmentBytes[j + arrayPos] != other[j + otherOffset]) {
                        return false;
                    } else {
                        j++;
                    }
                }
                otherOffset += min;
                pos += min;
                segmentIndex++;
            }
        }
        return result;
    }

    @Override
    public boolean regionMatches(ByteSequence2 byteString, int byteCount) {
        boolean result = false;
        // byteCount is the number of leading bytes to compare. If byteCount is larger than size(), the result is
        // false.
        if (size() - byteCount < 0) {
            return false;
        }
        int endOffset = 0 + byteCount;
        int segmentIndex = segment(0);
        int pos = 0;
        int otherPos = 0;
        while (true) {
            if (pos >= endOffset) {
                result = true;
                break;
            }
            int[] directory = this.directory;
            int segmentStart = segmentIndex == 0 ? 0 : directory[segmentIndex - 1];
            int segmentEnd = (directory[segmentIndex] - segmentStart) + segmentStart;
            byte[][] segments = this.segments;
            int arrayPos = (pos - segmentStart) + directory[segments.length + segmentIndex];
            int min = Math.min(endOffset, segmentEnd) - pos;
            // The other sequence's rangeEquals compares its bytes from otherPos with this
            // segment's slice starting at arrayPos.
            if (!byteString.rangeEquals(otherPos, arrayPos, min, segments[segmentIndex])) {
                break;
            }
            otherPos += min;
            pos += min;
            segmentIndex++;
        }
        return result;
    }

    @Override
    public ByteSequence2 toAsciiLowercase() {
        return new ByteSequence2(toByteArrayInternal()).toAsciiLowercase();
    }

    @Override
    public byte[] toByteArrayInternal() {
        byte[] result = new byte[size()];
        byte[][] segments = this.segments;
        int length = segments.length;
        int i = 0;
        int prevEnd = 0;
        int resultPos = 0;
        while (i < length) {
            int[] directory = this.directory;
            int arrayStart = directory[length + i];
            int end = directory[i];
            byte[] segment = segments[i];
            int byteCount = end - prevEnd;
            int arrayEnd = arrayStart + byteCount;
            // Copies each segment's byte count to the next free position, so the segments land
            // back to back in directory order.
            System.arraycopy(segment, arrayStart, result, resultPos, arrayEnd - arrayStart);
            resultPos += byteCount;
            i++;
            prevEnd = end;
        }
        return result;
    }

    @Override
    public void write(Buffer2 buffer2, int byteCount) {
        int endOffset = byteCount + 0;
        int segmentIndex = segment(0);
        int pos = 0;
        while (pos < endOffset) {
            int[] directory = this.directory;
            int segmentStart = segmentIndex == 0 ? 0 : directory[segmentIndex - 1];
            int segmentEnd = (directory[segmentIndex] - segmentStart) + segmentStart;
            byte[][] segments = this.segments;
            int arrayStart = directory[segments.length + segmentIndex];
            int min = Math.min(endOffset, segmentEnd) - pos;
            int arrayPos = (pos - segmentStart) + arrayStart;
            // Each chunk becomes a BufferSegment over the segment's own array, bounded by arrayPos
            // and arrayPos + min.
            BufferSegment newSegment = new BufferSegment(segments[segmentIndex], arrayPos, arrayPos + min, true, false);
            BufferSegment head = buffer2.head;
            if (head == null) {
                // An empty buffer gets a one-element circular list: the new segment links to
                // itself and becomes head.
                newSegment.prev = newSegment;
                newSegment.next = newSegment;
                buffer2.head = newSegment;
            } else {
                // Otherwise the new segment is pushed onto head.prev, the last segment of the
                // circular list.
                head.prev.push(newSegment);
            }
            pos += min;
            segmentIndex++;
        }
        // The size grows once, by the full count, after all chunks are linked; writing always
        // starts at offset 0.
        buffer2.size += (long) byteCount;
    }

    @Override
    public String toString() {
        return new ByteSequence2(toByteArrayInternal()).toString();
    }

    // Rethrows the exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** The index of the segment that holds byte pos (the directory's first half holds running sizes). */
    private int segment(int pos) {
        // Searches for pos + 1 among the cumulative ends. With {3, 5, 0, 0}, pos 2 finds 3 at
        // index 0, and pos 3 misses 4 with insertion point 1, so it lands in segment 1.
        int i = java.util.Arrays.binarySearch(directory, 0, segments.length, pos + 1);
        return i >= 0 ? i : ~i;
    }
}
