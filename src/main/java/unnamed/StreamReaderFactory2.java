package unnamed;

import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Opens a reader over an input stream.
 */
public interface StreamReaderFactory2 {
    /**
     * Wraps the given stream in a reader. The implementation chooses the charset.
     */
    public InputStreamReader openReader(InputStream is);
}
