package unnamed;

/** An ASN.1 INTEGER holding a fixed number, such as a structure's version (see Asn1Integer). */
public final class LongConstant extends Asn1Integer {
    public LongConstant(long value) {
        super(value);
    }
}
