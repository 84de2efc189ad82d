/*
 * Contract for a barcode reader that decodes a ZXing binary bitmap using decode hints and can be
 * reset between uses.
 */
package unnamed;

import java.util.Map;

public interface CodeReader {
    DecodeResult decode(com.google.zxing.BinaryBitmap p0, Map<com.google.zxing.DecodeHintType, ?> p1) throws com.google.zxing.NotFoundException, com.google.zxing.ChecksumException, com.google.zxing.FormatException;

    void reset();
}
