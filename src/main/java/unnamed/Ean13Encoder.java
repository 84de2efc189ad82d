package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;
import java.util.EnumMap;

/**
 * Encodes EAN-13 contents into a 200 by 200 grid (wider when the code needs it), through the
 * barcode library's EAN-13 writer. The hints take the library's keys (EncodeHintType.MARGIN).
 */
public final class Ean13Encoder implements BarcodeReader {

    @Override
    public BitGrid decode(String contents, CodeFormat format, EnumMap hints) throws BarcodeException {
        if (format != CodeFormat.EAN_13) {
            throw new IllegalArgumentException("Can only encode EAN_13, but got " + format);
        }
        BitMatrix matrix = new EAN13Writer().encode(contents, BarcodeFormat.EAN_13, 200, 200, (EnumMap<EncodeHintType, ?>) hints);
        BitGrid grid = new BitGrid(matrix.getWidth(), matrix.getHeight());
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                if (matrix.get(x, y)) {
                    grid.set(x, y);
                }
            }
        }
        return grid;
    }
}
