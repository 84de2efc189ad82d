package unnamed;

import java.math.BigInteger;

/**
 * Only ZERO_INDEX is kept, and it is always 0.
 */
public final class HashConstants {
    public static final int ZERO_INDEX;

    static {
        ZERO_INDEX = 0;
        // The values below are computed and discarded.
        new BigInteger("16a09e667f3bcc908b2fb1366ea957d3e3adec17512775099da2f590b0667322a", 16);
        Math.log(10.0);
        Math.log(2.0);
    }
}
