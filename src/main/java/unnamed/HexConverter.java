package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Lower-case hexadecimal digits: the table HexCodec encodes with, and decoding of hex text
 * (upper or lower case). decodeTo skips white space between digit pairs; decodeBytes takes
 * digits only.
 */
public final class HexConverter {
    public final byte[] encodingTable = {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /** Writes the bytes of hex text s to out; returns how many it wrote. */
    public final int decodeTo(OutputStream out, String s) throws IOException {
        int count = 0;
        int end = s.length();
        while (end > 0 && isSpace(s.charAt(end - 1))) {
            end--;
        }
        int i = 0;
        while (i < end) {
            while (i < end && isSpace(s.charAt(i))) {
                i++;
            }
            if (i >= end) {
                break;
            }
            int high = digit(s.charAt(i++));
            while (i < end && isSpace(s.charAt(i))) {
                i++;
            }
            if (i >= end) {
                throw new IOException("odd number of hex digits");
            }
            int low = digit(s.charAt(i++));
            out.write((high << 4) | low);
            count++;
        }
        return count;
    }

    /** The bytes of the first length characters of s, which must be an even number of hex digits. */
    public final byte[] decodeBytes(int length, String s) throws IOException {
        if (length < 0 || length > s.length() || (length & 1) != 0) {
            throw new IOException("a hex string needs an even number of digits");
        }
        byte[] result = new byte[length / 2];
        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) ((digit(s.charAt(2 * i)) << 4) | digit(s.charAt(2 * i + 1)));
        }
        return result;
    }

    private static int digit(char c) throws IOException {
        if (c >= '0' && c <= '9') {
            return c - '0';
        }
        if (c >= 'a' && c <= 'f') {
            return c - 'a' + 10;
        }
        if (c >= 'A' && c <= 'F') {
            return c - 'A' + 10;
        }
        throw new IOException("invalid characters encountered in Hex string");
    }

    private static boolean isSpace(char c) {
        return c == ' ' || c == '\t' || c == '\n' || c == '\r';
    }
}
