package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/** Writes the definite-length (DL) encoding: every object is written in its DL form. */
public class DlOutputStream extends Asn1OutputStream {
    public DlOutputStream(OutputStream out) {
        super(out);
    }

    @Override
    public Asn1OutputStream getDlStream() {
        return this;
    }

    @Override
    public void writeEncodable(ByteBody byteBody, boolean withTag) throws IOException {
        byteBody.toDlObject().encode(this, withTag);
    }
}
