package unnamed;

import java.io.IOException;
import java.util.Objects;

/**
 * An ASN.1 EXTERNAL (tag 8, constructed): an optional direct reference (an object identifier), an
 * optional indirect reference (an integer), an optional data value descriptor, and the data value
 * itself tagged with its encoding choice (0: single ASN.1 type, 1: octet aligned, 2: arbitrary).
 * A subclass writes it in one form (DerSequenceWriter: DER).
 */
public abstract class ExternalContent extends ByteBody {
    public final ObjectIdentifier objectIdentifier;
    public final Asn1Integer integer;
    public final ByteBody body;
    public final int tagNumber;
    public final ByteBody content;

    public ExternalContent(ObjectIdentifier objectIdentifier, Asn1Integer integer, ByteBody body, int tagNumber, ByteBody content) {
        if (tagNumber < 0 || tagNumber > 2) {
            throw new IllegalArgumentException("invalid encoding value: " + tagNumber);
        }
        if (content == null) {
            throw new IllegalArgumentException("external data value required");
        }
        this.objectIdentifier = objectIdentifier;
        this.integer = integer;
        this.body = body;
        this.tagNumber = tagNumber;
        this.content = content;
    }

    /** This object in the DER form. */
    public abstract ByteBody self();

    /** This object in the definite-length form. */
    public abstract ByteBody asSequence();

    /** Writes the encoding, with its identifier when withTag is set. */
    public abstract void writeTo(Asn1OutputStream out, boolean withTag) throws IOException;

    /** The length of the whole encoding. */
    public abstract int getEncodedLength() throws IOException;

    /** The basic encoding of this object. */
    public final byte[] getEncoded() throws IOException {
        return getEncoded("BER");
    }

    @Override
    public final ByteBody toDerObject() {
        return self();
    }

    @Override
    public final ByteBody toDlObject() {
        return asSequence();
    }

    @Override
    public final void encode(Asn1OutputStream out, boolean withTag) throws IOException {
        writeTo(out, withTag);
    }

    @Override
    public final int encodedLength() throws IOException {
        return getEncodedLength();
    }

    @Override
    public final boolean isConstructed() {
        return true;
    }

    @Override
    public final boolean asn1Equals(ByteBody other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExternalContent)) {
            return false;
        }
        ExternalContent that = (ExternalContent) other;
        return Objects.equals(objectIdentifier, that.objectIdentifier)
                && Objects.equals(integer, that.integer)
                && Objects.equals(body, that.body)
                && tagNumber == that.tagNumber
                && content.equals(that.content);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(objectIdentifier) ^ Objects.hashCode(integer) ^ Objects.hashCode(body) ^ tagNumber ^ content.hashCode();
    }
}
