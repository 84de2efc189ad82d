/*
 * Reads unsigned bit fields of 1 to 32 bits from a byte array, most significant bit first, keeping
 * a byte index and a bit offset between calls so each readBits continues where the last stopped.
 */
package unnamed;

public final class BitReader {
    public Object buffer;

    public int bitPos;
    public int bytePos;

    public BitReader(byte[] bytes) {
        buffer = bytes;
    }

    public BitReader() {
        buffer = new Object[16];
    }

    /**
     * Remaining bytes times 8, minus bits already taken from the current byte: a 4-byte array at
     * bytePos 1, bitPos 3 gives 21.
     */
    public final int bitsLeft() {
        return (((byte[]) buffer).length - bytePos) * 8 - bitPos;
    }

    public final int readBits(int count) {
        if (count < 1 || count > 32 || count > bitsLeft()) {
            throw new IllegalArgumentException(String.valueOf(count));
        }

        int result = 0;

        // The partly read byte is finished first; bitPos 2 and count 3 give mask 0x38 and shift 3,
        // taking the three bits after the first two.
        if (bitPos > 0) {
            int bitsFree = 8 - bitPos;

            int toRead;
            if (count < bitsFree) {
                toRead = count;
            } else {
                toRead = bitsFree;
            }

            int shift = bitsFree - toRead;
            int mask = (0xFF >> (8 - toRead)) << shift;

            result = (((byte[]) buffer)[bytePos] & mask) >> shift;
            count -= toRead;
            bitPos += toRead;

            if (bitPos == 8) {
                bitPos = 0;
                bytePos += 1;
            }
        }

        // bitPos is 0 here, so whole bytes are appended eight bits at a time and a trailing read
        // takes the top count bits of the next byte, leaving bitPos equal to count.
        if (count > 0) {
            while (count >= 8) {
                result = (result << 8) | (((byte[]) buffer)[bytePos] & 0xFF);
                bytePos += 1;
                count -= 8;
            }

            if (count > 0) {
                int bitsFree = 8 - count;
                int mask = (0xFF >> bitsFree) << bitsFree;

                int bits = ((byte[]) buffer)[bytePos] & mask;
                result = (result << count) | (bits >> bitsFree);

                bitPos += count;
            }
        }

        return result;
    }
}
