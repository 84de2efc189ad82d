package unnamed;

import java.math.BigInteger;

/** Hex text of numbers. */
public final class HexUtils {
    private HexUtils() {
    }

    /** The value in lower-case hex padded with zeros to digits digits, after "0x" when withPrefix. */
    public static String toHex(BigInteger value, int digits, boolean withPrefix) {
        String hex = value.toString(16);
        StringBuilder builder = new StringBuilder(digits + 2);
        if (withPrefix) {
            builder.append("0x");
        }
        for (int i = hex.length(); i < digits; i++) {
            builder.append('0');
        }
        return builder.append(hex).toString();
    }
}
