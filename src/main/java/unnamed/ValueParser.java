package unnamed;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

/**
 * Reads a number from the given reader.
 */
public interface ValueParser {
    /**
     * Reader failures surface as IOException. The concrete Number type is chosen by the
     * implementation.
     */
    Number parse(JsonReader reader) throws IOException;
}
