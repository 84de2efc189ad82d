package unnamed;

import java.io.InputStream;

/**
 * An ASN.1 octet string read from a stream: its content bytes come as an InputStream instead of
 * an array, so a constructed (chunked) string need not be held whole.
 */
public interface OctetStreamObject {

    InputStream getOctetStream();
}
