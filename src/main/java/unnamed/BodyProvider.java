package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * The body of an encoded octet string, read as a stream or loaded whole.
 */
public interface BodyProvider {
    InputStream asInputStream();

    DerPrimitive getByteArrayBody() throws IOException;

    DerPrimitive getByteArrayBodyUnchecked();
}
