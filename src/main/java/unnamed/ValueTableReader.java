package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Reads the type byte of a ValueTable row and stores the row.
 */
public final class ValueTableReader {
    private ValueTableReader() {}

    public static int readType(DataInputStream in) throws IOException {
        return in.readUnsignedByte();
    }

    public static void store(ValueTable table, int index, int key, int count, int type) {
        table.keys[index] = key;
        table.counts[index] = count;
        table.types[index] = type;
    }
}
