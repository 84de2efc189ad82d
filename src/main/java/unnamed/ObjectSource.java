package unnamed;

import java.io.IOException;

/**
 * A parsed ASN.1 structure that can be loaded into its in-memory object: loadObject reads the rest
 * of the structure from the stream, toObject does the same and turns a read failure into an
 * IllegalStateException.
 */
public interface ObjectSource {

    ByteBody loadObject() throws IOException;

    ByteBody toObject();
}
