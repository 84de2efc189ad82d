package unnamed;

import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;

import java.util.Map;

/**
 * Encodes contents as a QR code with the zxing encoder. The error correction level is the number
 * EnumHelpers.errorCorrectionFromName gives: 1 L, 2 M, 3 Q, 4 H.
 */
public final class QrEncoder {
    private QrEncoder() {
    }

    public static Code encode(String contents, int level, Map<EncodeHintType, ?> hints) throws BarcodeException {
        try {
            ByteMatrix matrix = Encoder.encode(contents, ErrorCorrectionLevel.values()[level - 1], hints).getMatrix();
            return new Code(matrix == null ? null : new QrMatrix(matrix));
        } catch (WriterException e) {
            BarcodeException failure = new BarcodeException();
            failure.initCause(e);
            throw failure;
        }
    }

    /** An encoded code: its module matrix. */
    public static final class Code {
        public final QrMatrix matrix;

        public Code(QrMatrix matrix) {
            this.matrix = matrix;
        }
    }
}
