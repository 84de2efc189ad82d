package unnamed;

import java.io.IOException;

/**
 * A value with an ASN.1 form (Encodable) whose encoding is asked for as a whole: getEncoded gives
 * its DER bytes. A value that cannot be encoded throws IllegalStateException.
 */
public interface EncodableValue extends Encodable {
    default byte[] getEncoded() {
        try {
            return toPrimitive().getEncoded("DER");
        } catch (IOException e) {
            throw new IllegalStateException("cannot encode: " + e.getMessage(), e);
        }
    }
}
