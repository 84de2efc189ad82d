package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * The body of an encoded octet string, read as a stream or loaded whole.
 */
public interface BodyProvider {
    InputStream asInputStream();

    Asn1Object getByteArrayBody() throws IOException;

    Asn1Object getByteArrayBodyUnchecked();
}
