package unnamed;

import java.io.IOException;

/** Gives a DER object: toDerObject may fail with an IOException, toDerObjectSafe unchecked. */
public interface DerSupplier {
    ByteBody toDerObject() throws IOException;

    ByteBody toDerObjectSafe();
}
