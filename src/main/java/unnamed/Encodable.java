package unnamed;

/** Anything that has an ASN.1 form. */
public interface Encodable {
    ByteBody toPrimitive();
}
