package unnamed;

import java.io.IOException;

/**
 * Reads a number from the given reader.
 */
public interface ValueParser {
    /**
     * Reader failures surface as IOException. The concrete Number type is chosen by the
     * implementation.
     */
    Number parse(ValueReader reader) throws IOException;
}
