package unnamed;

import java.security.MessageDigest;

/**
 * Bytes stored across several arrays. directory has 2 × segments.length entries. The first half
 * holds cumulative end offsets and the second half holds each segment's start inside its array.
 * Example: 3 bytes from index 5 and 2 bytes from index 0 give directory {3, 5, 5, 0} and size 5.
 */
public final class SegmentedByteSequence extends ByteSequence2 {
    public final transient byte[][] segments;
    public final transient int[] directory;

    public SegmentedByteSequence(byte[][] bArr, int[] iArr) {
        // The inherited data is left empty, so every read must go through segments and directory.
        super(ByteSequence2.EMPTY.data);
        this.segments = bArr;
        this.directory = iArr;
    }

    /**
     * Serializes as a flat ByteSequence2, because segments and directory are transient.
     */
    private final Object writeReplace() {
        return new ByteSequence2(toByteArrayInternal());
    }

    @Override
    public String utf8() {
        return new ByteSequence2(toByteArrayInternal()).utf8();
    }

    @Override
    public ByteSequence2 digest(String str) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(str);
            byte[][] bArr = this.segments;
            int length = bArr.length;
            int i = 0;
            int i2 = 0;
            while (i < length) {
                int[] iArr = this.directory;
                // i2 is the previous cumulative end, so i4 - i2 is this segment's byte count.
                int i3 = iArr[length + i];
                int i4 = iArr[i];
                messageDigest.update(bArr[i], i3, i4 - i2);
                i++;
                i2 = i4;
            }
            byte[] result = messageDigest.digest();
            return new ByteSequence2(result);
        } catch (Throwable e2) {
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
        return that.size() == size() && regionMatches(that, size());
    }

    @Override
    public int size() {
        // The last cumulative offset is the total size. An empty segments array would throw here.
        return this.directory[this.segments.length - 1];
    }

    @Override
    public int hashCode() {
        // 0 means "not computed yet". Content that really hashes to 0 is recomputed on every call.
        // The result is 1 then ×31 plus each byte, the same as Arrays.hashCode over the flat
        // bytes.
        int e = this.cachedHashCode;
        if (e != 0) {
            return e;
        }
        byte[][] bArr = this.segments;
        int length = bArr.length;
        int e2 = 1;
        int i = 0;
        int i2 = 0;
        while (i < length) {
            int[] iArr = this.directory;
            int i3 = iArr[length + i];
            int i4 = iArr[i];
            byte[] bArr3 = bArr[i];
            int i5 = (i4 - i2) + i3;
            while (i3 < i5) {
                e2 = (e2 * 31) + bArr3[i3];
                i3++;
            }
            i++;
            i2 = i4;
        }
        this.cachedHashCode = e2;
        return e2;
    }

    @Override
    public String hex() {
        byte[] internal = toByteArrayInternal();
        char[] cArr = new char[internal.length * 2];
        int i = 0;
        for (byte b : internal) {
            int i2 = i + 1;
            char[] cArr2 = ByteStringUtils.hexDigits;
            // High nibble first. For example, byte 0x3F emits hexDigits[3] and then hexDigits[15].
            cArr[i] = cArr2[(b >> 4) & 15];
            i = i2 + 1;
            cArr[i2] = cArr2[b & 15];
        }
        return new String(cArr);
    }

    @Override
    public byte[] toByteArray() {
        return toByteArrayInternal();
    }

    @Override
    public byte getByte(int i) {
        byte[][] bArr = this.segments;
        int length = bArr.length - 1;
        int[] iArr = this.directory;
        int size = iArr[length];
        DrawableUtils2.checkOffsetAndCount(size, i, 1L);
        int segmentIndex = segment(i);
        // Position in the array = (i - segment start) + stored start. With the example above, i =
        // 4 gives (4 - 3) + 0 = 1 in the second array.
        int i2 = segmentIndex == 0 ? 0 : iArr[segmentIndex - 1];
        int i3 = iArr[this.segments.length + segmentIndex];
        return this.segments[segmentIndex][(i - i2) + i3];
    }

    @Override
    public boolean rangeEquals(int i, int i2, int i3, byte[] bArr) {
        boolean z = false;
        // Out-of-range arguments return false instead of throwing.
        if (i >= 0 && i <= size() - i3 && i2 >= 0 && i2 <= bArr.length - i3) {
            int i4 = i3 + i;
            int i5 = i;
            int segmentIndex = segment(i);
            while (true) {
                if (i5 >= i4) {
                    z = true;
                    break;
                }
                int[] iArr = this.directory;
                int i6 = segmentIndex == 0 ? 0 : iArr[segmentIndex - 1];
                // This reduces to iArr[segmentIndex], the segment's cumulative end.
                int i7 = (iArr[segmentIndex] - i6) + i6;
                byte[][] bArr2 = this.segments;
                int i8 = (i5 - i6) + iArr[bArr2.length + segmentIndex];
                int min = Math.min(i4, i7) - i5;
                byte[] bArr3 = bArr2[segmentIndex];
                int i9 = 0;
                while (true) {
                    if (i9 >= min) {
                        break;
                    } else if (bArr3[i9 + i8] != bArr[i9 + i2]) {
                        return false;
                    } else {
                        i9++;
                    }
                }
                i2 += min;
                i5 += min;
                segmentIndex++;
            }
        }
        return z;
    }

    @Override
    public boolean regionMatches(ByteSequence2 byteString, int i) {
        boolean z = false;
        // i is the number of leading bytes to compare. If i is larger than size(), the result is
        // false.
        if (size() - i < 0) {
            return false;
        }
        int i2 = 0 + i;
        int segmentIndex = segment(0);
        int i3 = 0;
        int i4 = 0;
        while (true) {
            if (i3 >= i2) {
                z = true;
                break;
            }
            int[] iArr = this.directory;
            int i5 = segmentIndex == 0 ? 0 : iArr[segmentIndex - 1];
            int i6 = (iArr[segmentIndex] - i5) + i5;
            byte[][] bArr = this.segments;
            int i7 = (i3 - i5) + iArr[bArr.length + segmentIndex];
            int min = Math.min(i2, i6) - i3;
            // Compares at most one segment per step, so a range spanning segments takes several
            // calls.
            if (!byteString.rangeEquals(i4, i7, min, bArr[segmentIndex])) {
                break;
            }
            i4 += min;
            i3 += min;
            segmentIndex++;
        }
        return z;
    }

    @Override
    public ByteSequence2 toAsciiLowercase() {
        return new ByteSequence2(toByteArrayInternal()).toAsciiLowercase();
    }

    @Override
    public byte[] toByteArrayInternal() {
        byte[] bArr = new byte[size()];
        byte[][] bArr2 = this.segments;
        int length = bArr2.length;
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        while (i < length) {
            int[] iArr = this.directory;
            int i4 = iArr[length + i];
            int i5 = iArr[i];
            byte[] bArr3 = bArr2[i];
            int i6 = i5 - i2;
            int i7 = i4 + i6;
            System.arraycopy(bArr3, i4, bArr, i3, i7 - i4);
            i3 += i6;
            i++;
            i2 = i5;
        }
        return bArr;
    }

    @Override
    public void write(Buffer2 buffer2, int i) {
        int i2 = i + 0;
        int segmentIndex = segment(0);
        int i3 = 0;
        while (i3 < i2) {
            int[] iArr = this.directory;
            int i4 = segmentIndex == 0 ? 0 : iArr[segmentIndex - 1];
            int i5 = (iArr[segmentIndex] - i4) + i4;
            byte[][] bArr = this.segments;
            int i6 = iArr[bArr.length + segmentIndex];
            int min = Math.min(i2, i5) - i3;
            int i7 = (i3 - i4) + i6;
            // Wraps the existing segment array. No bytes are copied here.
            BufferSegment b1 = new BufferSegment(bArr[segmentIndex], i7, i7 + min, true, false);
            BufferSegment bufferSegment = buffer2.head;
            // An empty buffer starts a one-element circular list. Otherwise the segment is pushed
            // after the tail, head.prev.
            if (bufferSegment == null) {
                b1.prev = b1;
                b1.next = b1;
                buffer2.head = b1;
            } else {
                bufferSegment.prev.push(b1);
            }
            i3 += min;
            segmentIndex++;
        }
        buffer2.size += (long) i;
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
        int i = java.util.Arrays.binarySearch(directory, 0, segments.length, pos + 1);
        return i >= 0 ? i : ~i;
    }
}
