package unnamed;

/** A GeneralizedTime in its DER form: the same time string, written as one primitive. */
public class DerByteString extends GeneralizedTime {
    public DerByteString(byte[] contents) {
        super(contents);
    }
}
