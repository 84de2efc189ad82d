/*
 * Holds one decode's text, raw bytes, points and format, plus a metadata map. The map starts null
 * and is filled by addMetadata or putMetadata, and toString yields just the text.
 */
package unnamed;

import com.google.zxing.ResultMetadataType;

import java.util.EnumMap;
import java.util.Map;

public final class DecodeResult {

    public final String text;
    public final byte[] rawBytes;
    public ColorStop[] resultPoints;
    public final CodeFormat barcodeFormat;
    public Map<ResultMetadataType,Object> resultMetadata;

    public DecodeResult(String text, byte[] rawBytes, ColorStop[] resultPoints, CodeFormat barcodeFormat) {
        this(text, rawBytes, resultPoints, barcodeFormat, 0);
        System.currentTimeMillis();
    }

    public DecodeResult(String text,
                        byte[] rawBytes,
                        ColorStop[] resultPoints,
                        CodeFormat format,
                        int i) {
        this.text = text;
        this.rawBytes = rawBytes;
        this.resultPoints = resultPoints;
        this.barcodeFormat = format;
        this.resultMetadata = null;
    }

    public final void addMetadata(Map<ResultMetadataType,Object> metadata) {
        if (metadata != null) {
            // The first non-null map is kept as given rather than copied, so later putAll or put
            // calls write into the caller's map; a null argument changes nothing.
            if (resultMetadata == null) {
                this.resultMetadata = metadata;
            } else {
                this.resultMetadata.putAll(metadata);
            }
        }
    }

    public final void putMetadata(ResultMetadataType type, Object value) {
        if (resultMetadata == null) {
            // Created on first use; keys must be ResultMetadataType values.
            resultMetadata = new EnumMap<>(ResultMetadataType.class);
        }
        resultMetadata.put(type, value);
    }

    @Override
    public final String toString() {
        return text;
    }
}
