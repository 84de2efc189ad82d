/*
 * Turns the bytes of a wrapped ByteSource into an EncodedDerObject, calling readBytes again on
 * every request. toDerObject reports a bad encoding as a DerDecodeException. toDerObjectSafe
 * builds on it and rethrows any IOException or IllegalArgumentException as an unchecked
 * ConversionException.
 */
package unnamed;

import java.io.IOException;

/**
 * Exposes the wrapped source as a DER object.
 */
public final class DerObjectProvider
  implements Encodable,
  DerSupplier {
    public final ByteSource source;
    public DerObjectProvider(ByteSource source) {
        this.source = source;
    }

    @Override
    public final ByteBody toDerObject() throws IOException {
        try {
            return new EncodedDerObject(this.source.readBytes());
        } catch (IllegalArgumentException ex) {
            // The original exception stays attached as the cause, so the parse failure detail
            // survives.
            throw new DerDecodeException(ex.getMessage(), ex);
        }
    }

    @Override
    public final ByteBody toDerObjectSafe() {
        ByteBody result;
        try {
            result = this.toDerObject();
        } catch (IOException ex) {
            throw new ConversionException("unable to get DER object", ex);
        } catch (IllegalArgumentException ex) {
            throw new ConversionException("unable to get DER object", ex);
        }
        return result;
    }
}
