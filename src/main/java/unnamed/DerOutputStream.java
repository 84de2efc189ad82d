package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/** Writes the distinguished (DER) encoding: every object is written in its DER form. */
public class DerOutputStream extends Asn1OutputStream {
    public DerOutputStream(OutputStream out) {
        super(out);
    }

    @Override
    public DerOutputStream getDerStream() {
        return this;
    }

    @Override
    public void writeEncodable(ByteBody byteBody, boolean withTag) throws IOException {
        byteBody.toDerObject().encode(this, withTag);
    }
}
