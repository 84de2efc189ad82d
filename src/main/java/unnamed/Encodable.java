package unnamed;

/** Anything that has an ASN.1 form. */
public interface Encodable {
    ByteBody toPrimitive();

    /** The same as toPrimitive (the name some writers call it by). */
    default ByteBody toAsn1Object() {
        return toPrimitive();
    }
}
