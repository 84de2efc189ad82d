/*
 * Adapts a ByteSource2 stream to BodyProvider: asInputStream hands out the wrapped stream itself,
 * getByteArrayBody reads it through toByteArray into a DerOctetString2, and the unchecked variant
 * rethrows an IOException as ConversionException with the cause and its message.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class ByteStreamBody implements BodyProvider {

    public final ByteSource2 stream;

    public ByteStreamBody(ByteSource2 stream) {
        this.stream = stream;
    }

    @Override
    public InputStream asInputStream() {
        return stream;
    }

    @Override
    public Asn1Object getByteArrayBody() throws IOException {
        return new DerOctetString2(stream.toByteArray());
    }

    @Override
    public Asn1Object getByteArrayBodyUnchecked() {
        try {
            return getByteArrayBody();
        } catch (IOException ex) {
            throw new ConversionException("IOException converting stream to byte array: " + ex.getMessage(), ex);
        }
    }
}
