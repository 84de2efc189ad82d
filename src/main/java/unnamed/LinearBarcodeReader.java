package unnamed;

import com.google.zxing.DecodeHintType;

import java.util.Map;

/**
 * A reader of one-dimensional barcodes (CodabarReader): it decodes a single row of the image at a
 * time.
 */
public abstract class LinearBarcodeReader {

    /**
     * Decodes the barcode found in row (the image's row rowNumber), with the caller's hints.
     *
     * @throws SilentThrowable when the row holds no barcode this reader can decode
     */
    public abstract DecodeResult decodeRow(int rowNumber, BitRow row, Map<DecodeHintType, ?> hints) throws SilentThrowable;
}
