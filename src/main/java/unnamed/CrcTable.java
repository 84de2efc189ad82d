package unnamed;

/** The CRC-8 lookup table (polynomial 0x07) FrameMatcher checks frame headers with. */
public final class CrcTable {
    /** Read before the table is used; it only makes sure the table is built. */
    public static final int marker = 0;
    /** crc8Table[i] is the CRC-8 of the byte i. */
    public static final int[] crc8Table = new int[256];

    static {
        for (int i = 0; i < 256; i++) {
            int crc = i;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x80) != 0 ? ((crc << 1) ^ 0x07) & 0xFF : (crc << 1) & 0xFF;
            }
            crc8Table[i] = crc;
        }
    }

    private CrcTable() {
    }
}
