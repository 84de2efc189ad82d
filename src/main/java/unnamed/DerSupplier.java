package unnamed;

import java.io.IOException;

/**
 * Gives a DER object: toDerObject may fail with an IOException, toDerObjectSafe unchecked. Its
 * ASN.1 form (toPrimitive) is the one toDerObjectSafe gives.
 */
public interface DerSupplier extends Encodable {
    ByteBody toDerObject() throws IOException;

    ByteBody toDerObjectSafe();

    @Override
    default ByteBody toPrimitive() {
        return toDerObjectSafe();
    }
}
