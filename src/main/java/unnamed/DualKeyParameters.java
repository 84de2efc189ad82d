package unnamed;

public final class DualKeyParameters extends Asn1Element {

    public final byte[] firstKey;
    public final byte[] secondKey;

    public DualKeyParameters(byte[] key1, byte[] key2) {
        this.firstKey = ByteArrayHelper.copy(key1);
        this.secondKey = ByteArrayHelper.copy(key2);
    }

    @Override
    public ByteBody encode() {
        // Encodes a DER sequence of a leading 0, then the first and the second key as octet strings,
        // in that order.
        EncodableVector elements = new EncodableVector();
        elements.add(new LongConstant(0L));
        elements.add(new DerOctetString2(this.firstKey));
        elements.add(new DerOctetString2(this.secondKey));
        return new DerSequence(elements);
    }
}
