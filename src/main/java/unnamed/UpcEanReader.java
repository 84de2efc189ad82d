/*
 * Decodes UPC/EAN barcodes in one row by trying a set of format readers chosen from the
 * POSSIBLE_FORMATS hint. The start guard pattern is found once and shared by every reader, and the
 * first reader that succeeds wins. An EAN-13 result with a leading zero is reported as UPC-A.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

public final class UpcEanReader extends OneDReader {
    /**
     * Filled in the constructor and never empty, because it falls back to EAN-13, EAN-8 and UPC-E
     * readers.
     */
    public final UpcEanBaseReader[] readers;

    public UpcEanReader(Map<DecodeHintType, ?> hints) {
        Collection possibleFormats = hints == null ? null : (Collection) hints.get(DecodeHintType.POSSIBLE_FORMATS);
        ArrayList list = new ArrayList();
        if (possibleFormats != null) {
            if (possibleFormats.contains(BarcodeFormat.EAN_13)) {
                list.add(new Ean13Reader());
            } else if (possibleFormats.contains(BarcodeFormat.UPC_A)) {
                list.add(new UpcAReader());
            }
            if (possibleFormats.contains(BarcodeFormat.EAN_8)) {
                list.add(new Ean8Reader());
            }
            if (possibleFormats.contains(BarcodeFormat.UPC_E)) {
                list.add(new UpcEReader());
            }
        }
        // Also reached with null hints, or with formats that name no UPC/EAN type; the fallback
        // has no UPC-A reader for the same reason.
        if (list.isEmpty()) {
            list.add(new Ean13Reader());
            list.add(new Ean8Reader());
            list.add(new UpcEReader());
        }
        this.readers = (UpcEanBaseReader[]) list.toArray(new UpcEanBaseReader[list.size()]);
    }

    @Override
    public final DecodeResult decodeRow(int rowNumber, BitRow row, Map<DecodeHintType, ?> hints) throws SilentThrowable {
        int[] startGuardPattern = UpcEanBaseReader.findStartGuardPattern(row);
        for (UpcEanBaseReader reader : this.readers) {
            try {
                DecodeResult result = reader.decodeRow(rowNumber, row, startGuardPattern, hints);
                boolean leadingZero = false;
                if (result.barcodeFormat == CodeFormat.EAN_13) {
                    if (result.text.charAt(0) == '0') {
                        leadingZero = true;
                    }
                }
                Collection possibleFormats = hints == null ? null : (Collection) hints.get(DecodeHintType.POSSIBLE_FORMATS);
                BarcodeFormat upcA = BarcodeFormat.UPC_A;
                // With no hint every format is allowed; a hint without UPC_A keeps the EAN-13
                // result unchanged.
                boolean upcAAllowed = possibleFormats == null || possibleFormats.contains(upcA);
                // An EAN-13 code with a leading zero is reported as UPC-A
                if (leadingZero && upcAAllowed) {
                    String str = result.text;
                    // Example: "0123456789012" becomes UPC-A "123456789012" with the same raw
                    // bytes, points and metadata.
                    DecodeResult upcAResult = new DecodeResult(str.substring(1), result.rawBytes, result.resultPoints, CodeFormat.UPC_A);
                    upcAResult.addMetadata(result.resultMetadata);
                    return upcAResult;
                }
                return result;
            } catch (BaseThrowable unused) {
            }
        }
        throw SilentThrowable.INSTANCE;
    }

    @Override
    public final void reset() {
        for (UpcEanBaseReader reader : this.readers) {
        }
    }
}
