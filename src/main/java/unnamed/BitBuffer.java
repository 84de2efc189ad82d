package unnamed;

/** Reads values bit by bit, most significant bit first, from a byte array. */
public final class BitBuffer {
    public byte[] data;
    public int byteOffset;
    public int bitOffset;
    public int byteLimit;

    public BitBuffer(byte[] data, int limit) {
        this.data = data;
        this.byteLimit = limit;
    }

    public void reset(int limit, byte[] data) {
        this.data = data;
        this.byteOffset = 0;
        this.bitOffset = 0;
        this.byteLimit = limit;
    }

    public int bitsLeft() {
        return (byteLimit - byteOffset) * 8 - bitOffset;
    }

    public void setPosition(int position) {
        byteOffset = position / 8;
        bitOffset = position - byteOffset * 8;
        check();
    }

    public void skip(int numBits) {
        int bytes = numBits / 8;
        byteOffset += bytes;
        bitOffset += numBits - bytes * 8;
        if (bitOffset > 7) {
            byteOffset++;
            bitOffset -= 8;
        }
        check();
    }

    public boolean readBit() {
        boolean set = (data[byteOffset] & (0x80 >> bitOffset)) != 0;
        skip(1);
        return set;
    }

    /** Up to 32 bits as an int. */
    public int readBits(int numBits) {
        if (numBits == 0) {
            return 0;
        }
        int value = 0;
        bitOffset += numBits;
        while (bitOffset > 8) {
            bitOffset -= 8;
            value |= (data[byteOffset++] & 0xFF) << bitOffset;
        }
        value |= (data[byteOffset] & 0xFF) >> (8 - bitOffset);
        value &= 0xFFFFFFFF >>> (32 - numBits);
        if (bitOffset == 8) {
            bitOffset = 0;
            byteOffset++;
        }
        check();
        return value;
    }

    /** numBits bits into target, from its first byte on; the last byte's unused low bits are kept. */
    public void readBitsToArray(int numBits, byte[] target) {
        int fullBytes = numBits >> 3;
        for (int i = 0; i < fullBytes; i++) {
            target[i] = (byte) readBits(8);
        }
        int rest = numBits & 7;
        if (rest != 0) {
            target[fullBytes] &= (byte) (0xFF >> rest);
            target[fullBytes] |= (byte) (readBits(rest) << (8 - rest));
        }
    }

    private void check() {
        if (byteOffset < 0 || byteOffset > byteLimit || byteOffset == byteLimit && bitOffset != 0) {
            throw new IllegalStateException("read past the end of the bits");
        }
    }
}
