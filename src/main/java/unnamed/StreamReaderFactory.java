/*
 * Opens an unbuffered reader over the stream using the platform's default charset.
 */
package unnamed;

import java.io.InputStream;
import java.io.InputStreamReader;

public final class StreamReaderFactory implements StreamReaderFactory2 {
  @Override
  public final InputStreamReader openReader(InputStream stream) {
    return new InputStreamReader(stream);
  }
}
