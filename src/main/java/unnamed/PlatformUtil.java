package unnamed;

import android.os.Build;

/**
 * Facts about the platform the media code reads: the SDK level, and the table of the MPEG
 * CRC-32 (polynomial 0x04C11DB7, most significant bit first).
 */
public final class PlatformUtil {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
    public static final int sdkInt = SDK_INT;
    public static final int SDK_VERSION = SDK_INT;

    /** crc32Table[b]: the CRC of byte b placed in the top 8 bits of the register. */
    public static final int[] crc32Table = new int[256];

    static {
        for (int i = 0; i < 256; i++) {
            int crc = i << 24;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x80000000) != 0 ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
            }
            crc32Table[i] = crc;
        }
    }

    private PlatformUtil() {
    }
}
