package unnamed;

/**
 * Reads the numbers of a message schema's info string in order. Each number is one char below
 * 0xD800, or chars at or above 0xD800 that each add 13 low bits, ended by one char below 0xD800
 * that gives the high bits: 0xE005 then 0x0002 read as 5 | 2 << 13 = 16389.
 */
public final class SchemaReader {
    public final String info;
    public int position;

    public SchemaReader(String info) {
        this.info = info;
    }

    /** The next number; reading past the end throws StringIndexOutOfBoundsException. */
    public int next() {
        int value = info.charAt(position++);
        if (value < 0xD800) {
            return value;
        }
        int result = value & 0x1FFF;
        int shift = 13;
        while ((value = info.charAt(position++)) >= 0xD800) {
            result |= (value & 0x1FFF) << shift;
            shift += 13;
        }
        return result | (value << shift);
    }
}
