package unnamed;

import java.io.IOException;

/**
 * What a Schema writes a message through. A MessageSet's items are written one by one: value is an
 * item's message, or the encoded bytes of an item kept unparsed.
 */
public interface ParseWriter {
    void writeMessageSetItem(int fieldNumber, Object value) throws IOException;
}
