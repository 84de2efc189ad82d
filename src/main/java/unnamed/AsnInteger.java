package unnamed;

/** An ASN.1 INTEGER as EncodedRecord writes and reads its counts (see Asn1Integer). */
public final class AsnInteger extends Asn1Integer {
    public AsnInteger(long value) {
        super(value);
    }

    public AsnInteger(byte[] bytes) {
        super(bytes);
    }
}
