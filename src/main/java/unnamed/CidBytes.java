package unnamed;

import java.math.BigInteger;

/**
 * Multibase text of content ids to bytes and back: base58btc ("z" prefix, or a bare version 0
 * "Qm..." id) and lower-case base32 ("b" prefix).
 */
public final class CidBytes {
    private static final String BASE58 = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz";
    private static final String BASE32 = "abcdefghijklmnopqrstuvwxyz234567";

    private CidBytes() {
    }

    /** The bytes an id's text stands for; IllegalStateException for text in no known base. */
    public static byte[] fromString(String text) {
        if (text.isEmpty()) {
            throw new IllegalStateException("Empty CID");
        }
        if (text.length() == 46 && text.startsWith("Qm")) {
            return decodeBase58(text);
        }
        char prefix = text.charAt(0);
        String rest = text.substring(1);
        if (prefix == 'z') {
            return decodeBase58(rest);
        }
        if (prefix == 'b') {
            return decodeBase32(rest);
        }
        throw new IllegalStateException("Unsupported multibase prefix " + prefix);
    }

    public static String encodeBase58(byte[] bytes) {
        StringBuilder out = new StringBuilder();
        BigInteger value = new BigInteger(1, bytes);
        BigInteger base = BigInteger.valueOf(58);
        while (value.signum() > 0) {
            BigInteger[] qr = value.divideAndRemainder(base);
            out.append(BASE58.charAt(qr[1].intValue()));
            value = qr[0];
        }
        // Each leading zero byte is written as the zero digit '1'.
        for (int i = 0; i < bytes.length && bytes[i] == 0; i++) {
            out.append('1');
        }
        return out.reverse().toString();
    }

    private static byte[] decodeBase58(String text) {
        BigInteger value = BigInteger.ZERO;
        BigInteger base = BigInteger.valueOf(58);
        int zeros = 0;
        while (zeros < text.length() && text.charAt(zeros) == '1') {
            zeros++;
        }
        for (int i = 0; i < text.length(); i++) {
            int digit = BASE58.indexOf(text.charAt(i));
            if (digit < 0) {
                throw new IllegalStateException("Invalid base58 character " + text.charAt(i));
            }
            value = value.multiply(base).add(BigInteger.valueOf(digit));
        }
        byte[] magnitude = value.signum() == 0 ? new byte[0] : value.toByteArray();
        // toByteArray may add a sign byte in front.
        int skip = magnitude.length > 0 && magnitude[0] == 0 ? 1 : 0;
        byte[] out = new byte[zeros + magnitude.length - skip];
        System.arraycopy(magnitude, skip, out, zeros, magnitude.length - skip);
        return out;
    }

    private static byte[] decodeBase32(String text) {
        byte[] out = new byte[text.length() * 5 / 8];
        int buffer = 0;
        int bits = 0;
        int index = 0;
        for (int i = 0; i < text.length(); i++) {
            int digit = BASE32.indexOf(Character.toLowerCase(text.charAt(i)));
            if (digit < 0) {
                throw new IllegalStateException("Invalid base32 character " + text.charAt(i));
            }
            buffer = (buffer << 5) | digit;
            bits += 5;
            if (bits >= 8) {
                bits -= 8;
                out[index++] = (byte) (buffer >> bits);
                buffer &= (1 << bits) - 1;
            }
        }
        return out;
    }
}
