package unnamed;

import java.io.IOException;
import java.util.Arrays;

/**
 * An ASN.1 SET in DER form (tag 0x31): as a sequence, but the elements' encodings are written in
 * ascending byte order, as DER asks of a SET.
 */
public class DerSet extends DerSequence {
    public DerSet(EncodableVector vector) {
        super(vector);
    }

    @Override
    protected int tag() {
        return 0x31;
    }

    @Override
    protected byte[][] encodedElements() throws IOException {
        byte[][] encoded = super.encodedElements();
        Arrays.sort(encoded, (a, b) -> {
            int n = Math.min(a.length, b.length);
            for (int i = 0; i < n; i++) {
                int diff = (a[i] & 0xFF) - (b[i] & 0xFF);
                if (diff != 0) {
                    return diff;
                }
            }
            return a.length - b.length;
        });
        return encoded;
    }
}
