package unnamed;

/**
 * Encoded as a sequence of five elements: version or tag, threshold, public keys, signatures, and
 * a one-element sequence holding the seed.
 */
public final class PackedKeySet extends EncodableObject {

    public IntegerObject version;

    public final IntegerObject threshold;

    public IdentifierObject optionalTag;

    public final byte[][] publicKeys;

    public final byte[][] signatures;

    public final byte[] seed;

    public PackedKeySet(int threshold, short[][] publicKeys, short[][] signatures, short[] seed) {
        super();
        // Instances built here always carry version 0, and optionalTag stays null.
        this.version = new IntegerObject(0L);
        this.threshold = new IntegerObject(threshold);
        this.publicKeys = CommonUtils.toByteArrays(publicKeys);
        this.signatures = CommonUtils.toByteArrays(signatures);
        this.seed = CommonUtils.toByteArray(seed);
    }

    public PackedKeySet(
            SequenceObject seq) {

        // The type of the first element decides which field is filled. The other field stays null.
        if (seq.getObjectAt(0) instanceof IntegerObject) {
            version = IntegerObject.getInstance(seq.getObjectAt(0));
        } else {
            this.optionalTag = IdentifierObject.getInstance(seq.getObjectAt(0));
        }
        threshold = IntegerObject.getInstance(seq.getObjectAt(1));

        SequenceObject s1 = SequenceObject.getInstance(seq.getObjectAt(2));
        publicKeys = new byte[s1.size()][];

        for (int i = 0; i < s1.size(); i++) {
            publicKeys[i] = OctetStringObject.getInstance(s1.getObjectAt(i)).octets;
        }

        SequenceObject s2 = (SequenceObject) seq.getObjectAt(3);
        signatures = new byte[s2.size()][];

        for (int i = 0; i < s2.size(); i++) {
            signatures[i] = OctetStringObject.getInstance(s2.getObjectAt(i)).octets;
        }

        // Only the first element of the fifth sequence is read. Any further elements are ignored.
        seed = OctetStringObject.getInstance(((SequenceObject) seq.getObjectAt(4)).getObjectAt(0)).octets;
    }

    @Override
    public final PrimitiveObject toPrimitive() {
        EncodableVector v = new EncodableVector();

        // Version wins when both are set. This mirrors the first slot read by the parsing
        // constructor.
        v.add(version != null ? version : optionalTag);

        v.add(threshold);

        EncodableVector t = new EncodableVector();

        for (int i = 0; i < publicKeys.length; i++) {
            t.add(new DerOctetString(publicKeys[i]));
        }

        v.add(new DerSequence(t));

        t = new EncodableVector();
        for (int i = 0; i < signatures.length; i++) {
            t.add(new DerOctetString(signatures[i]));
        }

        v.add(new DerSequence(t));

        // The seed is wrapped in its own sequence so the parsing constructor can read element 4
        // back.
        t = new EncodableVector();
        t.add(new DerOctetString(seed));

        v.add(new DerSequence(t));
        return new DerSequence(v);
    }

}
