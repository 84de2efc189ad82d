package unnamed;

import java.util.Map;

import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;

/** The base of a reader of one-dimensional barcodes: it decodes one row of the image at a time. */
public abstract class OneDReader {
    /**
     * Decodes the barcode in row (rowNumber is the row's y, used for the result points).
     * SilentThrowable: no barcode found; ChecksumException / FormatException: one found but bad.
     */
    public abstract DecodeResult decodeRow(int rowNumber, BitRow row, Map<DecodeHintType, ?> hints)
            throws SilentThrowable, FormatException, ChecksumException;

    /** Drops any state kept between rows; a reader keeps none by default. */
    public void reset() {
    }
}
