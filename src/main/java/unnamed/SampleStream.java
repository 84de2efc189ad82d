/*
 * Contract for a sample source: a readiness check, error reporting, reading into a
 * DecoderInputBuffer with flags, and skipping toward a position.
 */
package unnamed;

import java.io.IOException;
import com.google.android.exoplayer2.FormatHolder;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

public interface SampleStream {

  boolean isReady();

  void maybeThrowError() throws IOException;

  int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags);

  int skipData(long positionUs);
}
