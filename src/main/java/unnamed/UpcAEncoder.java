package unnamed;

import java.util.EnumMap;

/**
 * Encodes UPC-A contents by prefixing a zero and delegating to the EAN-13 encoder.
 */
public final class UpcAEncoder implements BarcodeReader {

    public final Ean13Encoder ean13Writer = new Ean13Encoder();

    @Override
    public BitGrid decode(String contents, CodeFormat format, EnumMap hints)
            throws BarcodeException {
        // Other formats are rejected before any encoding work.
        if (format != CodeFormat.UPC_A) {
            throw new IllegalArgumentException("Can only encode UPC-A, but got " + format);
        }
        // UPC-A is EAN-13 with a leading zero, so the EAN-13 encoder yields the same bars.
        return ean13Writer.decode(MojoCodec.concat("0", contents), CodeFormat.EAN_13, hints);
    }
}
