package unnamed;

import java.util.Map;

/**
 * Implementations signal not-found, checksum and format failures through distinct checked
 * exceptions.
 */
public interface CodeReader {
    DecodeResult decode(BitmapSource p0, Map<DecodeHint, ?> p1) throws com.google.zxing.NotFoundException, com.google.zxing.ChecksumException, com.google.zxing.FormatException;

    void reset();
}
