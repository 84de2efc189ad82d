package unnamed;

import java.util.Map;

import com.google.zxing.DecodeHintType;

/**
 * Reads UPC-A: it is EAN-13 with a leading 0, so the row is read as EAN-13 and that 0 dropped;
 * an EAN-13 code with another first digit is not UPC-A.
 */
public final class UpcAReader extends UpcEanBaseReader {
    public final Ean13Reader ean13Reader = new Ean13Reader();

    @Override
    public DecodeResult decodeRow(int rowNumber, BitRow row, int[] startGuardRange, Map<DecodeHintType, ?> hints)
            throws SilentThrowable, ChecksumException {
        DecodeResult result = ean13Reader.decodeRow(rowNumber, row, startGuardRange, hints);
        String text = result.text;
        if (text.charAt(0) != '0') {
            throw SilentThrowable.INSTANCE;
        }
        DecodeResult upcA = new DecodeResult(text.substring(1), null, result.resultPoints, CodeFormat.UPC_A);
        upcA.addMetadata(result.resultMetadata);
        return upcA;
    }
}
