/*
 * An ASN.1 tagged object in DL form that wraps the DL encoding of its inner object in a
 * context-specific tag. Explicit tagging writes the tag and a length before the inner encoding,
 * which keeps its own identifier; implicit tagging replaces the inner identifier.
 */
package unnamed;

import java.io.IOException;

public final class TaggedEncodable extends TaggedObjectBase {
    public TaggedEncodable(boolean explicit, int tagNo, Encodable encodable) {
        super(explicit, tagNo, encodable);
    }

    @Override
    public final ByteBody toPrimitive() {
        return this;
    }

    @Override
    public final void encode(Asn1OutputStream out, boolean withIdentifier) throws IOException {
        ByteBody body = this.object.toPrimitive().toDlObject();
        boolean explicit = this.explicit;
        // 128 is the context-specific class, and 160 adds the constructed bit, which explicit
        // tagging or a constructed inner value requires.
        out.writeIdentifier(explicit || body.isConstructed() ? 160 : 128, this.tagNumber, withIdentifier);
        if (explicit) {
            out.writeLength(body.encodedLength());
        }
        body.encode(out.getDerStream(), explicit);
    }

    @Override
    public final int encodedLength() throws IOException {
        int encodedLength = this.object.toPrimitive().toDlObject().encodedLength();
        boolean explicit = this.explicit;
        int tagNo = this.tagNumber;
        if (explicit) {
            int tagLength = LengthEncoder.tagLength(tagNo);
            return LengthEncoder.lengthOfLength(encodedLength) + tagLength + encodedLength;
        }
        // Implicit case: one byte is subtracted for the inner identifier byte that this tag
        // replaces, then tagLength(tagNo) is added.
        encodedLength--;
        return LengthEncoder.tagLength(tagNo) + encodedLength;
    }

    @Override
    public final boolean isConstructed() {
        return this.explicit || this.object.toPrimitive().toDlObject().isConstructed();
    }

    @Override
    public final ByteBody toDlObject() {
        return this;
    }
}
