/*
 * Writes a DER structure made of up to three optional leading elements and one tagged content
 * element, all wrapped in a single outer tagged element.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class DerSequenceWriter extends ExternalContent {

    public DerSequenceWriter(ObjectIdentifier asn1ObjectIdentifier, Asn1Integer tag, ByteBody body, int identifier, ByteBody content) {
        super(asn1ObjectIdentifier, tag, body, identifier, content);
    }

    @Override
    public final ByteBody self() {
        return this;
    }

    @Override
    public final void writeTo(Asn1OutputStream ooStream, boolean field) throws IOException {
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        EncodableObject tagAndLen;

        // Each of the three leading elements is skipped when null; the order of these writes sets
        // their order in the output.
        if (super.objectIdentifier != null) {
            byteStream.write(super.objectIdentifier.getEncoded("DER"));
        }
        if ((tagAndLen = super.integer) != null) {
            byteStream.write(tagAndLen.getEncoded("DER"));
        }
        if ((tagAndLen = super.body) != null) {
            byteStream.write(tagAndLen.getEncoded("DER"));
        }
        // The content element is always written, wrapped under tagNumber.
        tagAndLen = new TaggedEncodable(true, super.tagNumber, super.content);
        byteStream.write(tagAndLen.getEncoded("DER"));
        // The concatenated element bytes become the body of one outer tagged element.
        ooStream.writeTaggedBytes(byteStream.toByteArray(), 32, 8, field);
    }

    @Override
    public final int getEncodedLength() throws IOException {
        // The whole object is encoded just to count its bytes, so each call costs a full encoding.
        return this.getEncoded().length;
    }

    @Override
    public final ByteBody asSequence() {
        return this;
    }
}
