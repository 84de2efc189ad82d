package unnamed;

/**
 * A byte buffer read from front to back (the media readers' scratch and packet buffers,
 * OggPageReader, TsSeekMap, Mpeg2VideoReader): a holds the bytes, b is the read position and c
 * the limit, the end of the valid bytes. Multi-byte values are read big-endian unless the name
 * of the read says little-endian.
 */
public final class w46 {
    public byte[] a;
    public int b;
    public int c;

    public w46() {
        this.a = new byte[0];
    }

    /** A buffer of limit bytes, all zero. */
    public w46(int limit) {
        this.a = new byte[limit];
        this.c = limit;
    }

    /** Starts over with limit valid bytes from the start; the array grows when it is too small. */
    public final void y(int limit) {
        if (this.a.length < limit) {
            this.a = new byte[limit];
        }
        this.b = 0;
        this.c = limit;
    }

    /** Starts over on data, whose first limit bytes are valid. */
    public final void z(int limit, byte[] data) {
        this.a = data;
        this.b = 0;
        this.c = limit;
    }

    /** Moves the read position, which must stay within the valid bytes. */
    public final void B(int position) {
        if (position < 0 || position > this.c) {
            throw new IllegalArgumentException("position " + position + " outside 0.." + this.c);
        }
        this.b = position;
    }

    /** The next byte, 0 to 255. */
    public final int r() {
        return this.a[this.b++] & 0xFF;
    }

    /** The next four bytes as an unsigned big-endian int. */
    public final long s() {
        byte[] data = this.a;
        int p = this.b;
        this.b = p + 4;
        return (data[p] & 0xFFL) << 24 | (data[p + 1] & 0xFFL) << 16 | (data[p + 2] & 0xFFL) << 8 | (data[p + 3] & 0xFFL);
    }

    /** The next four bytes as an unsigned little-endian int. */
    public final long h() {
        byte[] data = this.a;
        int p = this.b;
        this.b = p + 4;
        return (data[p] & 0xFFL) | (data[p + 1] & 0xFFL) << 8 | (data[p + 2] & 0xFFL) << 16 | (data[p + 3] & 0xFFL) << 24;
    }

    /** The next eight bytes as a little-endian long. */
    public final long f() {
        byte[] data = this.a;
        int p = this.b;
        this.b = p + 8;
        long value = 0;
        for (int i = 7; i >= 0; i--) {
            value = value << 8 | (data[p + i] & 0xFFL);
        }
        return value;
    }

}
