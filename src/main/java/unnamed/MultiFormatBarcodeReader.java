/*
 * A one-dimensional barcode reader that tries several ZXing readers in turn. The constructor picks
 * readers from the POSSIBLE_FORMATS hint. With no hint, or no listed format it supports, it falls
 * back to all eight readers in a fixed order. decodeRow returns the first success, and reset
 * resets every reader.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.BitArray;
import com.google.zxing.oned.CodaBarReader;
import com.google.zxing.oned.Code128Reader;
import com.google.zxing.oned.Code39Reader;
import com.google.zxing.oned.Code93Reader;
import com.google.zxing.oned.ITFReader;
import com.google.zxing.oned.MultiFormatUPCEANReader;
import com.google.zxing.oned.OneDReader;
import com.google.zxing.oned.rss.RSS14Reader;
import com.google.zxing.oned.rss.expanded.RSSExpandedReader;

public final class MultiFormatBarcodeReader extends OneDReader {
    /**
     * This array is fixed after construction, and its order is the order in which decoding is
     * tried.
     */
    public final OneDReader[] readers;

    public MultiFormatBarcodeReader(Map<DecodeHintType, ?> map) {
        Collection collection;
        boolean assumeCheckDigit;
        if (map == null) {
            collection = null;
        } else {
            // The hint value is cast to a Collection; any other type throws ClassCastException.
            collection = (Collection) map.get(DecodeHintType.POSSIBLE_FORMATS);
        }
        // Only the hint's presence counts, so any non-null value, even Boolean.FALSE, turns
        // check-digit handling on.
        if (map == null || map.get(DecodeHintType.ASSUME_CODE_39_CHECK_DIGIT) == null) {
            assumeCheckDigit = false;
        } else {
            assumeCheckDigit = true;
        }
        ArrayList readers = new ArrayList();
        if (collection != null) {
            // All four UPC and EAN formats share one reader, which is added once and gets the full
            // hint map.
            if (collection.contains(BarcodeFormat.EAN_13) || collection.contains(BarcodeFormat.UPC_A) || collection.contains(BarcodeFormat.EAN_8) || collection.contains(BarcodeFormat.UPC_E)) {
                readers.add(new MultiFormatUPCEANReader(map));
            }
            if (collection.contains(BarcodeFormat.CODE_39)) {
                readers.add(new Code39Reader(assumeCheckDigit));
            }
            if (collection.contains(BarcodeFormat.CODE_93)) {
                readers.add(new Code93Reader());
            }
            if (collection.contains(BarcodeFormat.CODE_128)) {
                readers.add(new Code128Reader());
            }
            if (collection.contains(BarcodeFormat.ITF)) {
                readers.add(new ITFReader());
            }
            if (collection.contains(BarcodeFormat.CODABAR)) {
                readers.add(new CodaBarReader());
            }
            if (collection.contains(BarcodeFormat.RSS_14)) {
                readers.add(new RSS14Reader());
            }
            if (collection.contains(BarcodeFormat.RSS_EXPANDED)) {
                readers.add(new RSSExpandedReader());
            }
        }
        // Example: formats {QR_CODE} add nothing, so every reader is used; {CODE_128} gives only
        // Code128Reader.
        if (readers.isEmpty()) {
            readers.add(new MultiFormatUPCEANReader(map));
            // The fallback Code39Reader always uses false and ignores the check-digit hint.
            readers.add(new Code39Reader(false));
            readers.add(new CodaBarReader());
            readers.add(new Code93Reader());
            readers.add(new Code128Reader());
            readers.add(new ITFReader());
            readers.add(new RSS14Reader());
            readers.add(new RSSExpandedReader());
        }
        this.readers = (OneDReader[]) readers.toArray(new OneDReader[readers.size()]);
    }

    @Override
    public final Result decodeRow(int i, BitArray bitArray, Map<DecodeHintType, ?> map) throws NotFoundException {
        for (OneDReader reader : this.readers) {
            try {
                // The first reader that decodes wins, so order matters when a row fits more than
                // one format.
                return reader.decodeRow(i, bitArray, map);
            } catch (ReaderException unused) {
                // try the next reader
            }
        }
        // Every reader failed; a checksum or format error from one reader is still reported as not
        // found.
        throw NotFoundException.getNotFoundInstance();
    }

    @Override
    public final void reset() {
        for (OneDReader reader : this.readers) {
            reader.reset();
        }
    }
}
