package unnamed;

import java.io.IOException;
import java.util.Arrays;

/**
 * An ASN.1 object of the application class: its tag number, whether it is constructed, and its
 * content octets as they are encoded (BerSequence). The default encoding is the definite-length
 * one; BerSequence writes the indefinite-length form.
 */
public abstract class Asn1ApplicationObject extends ByteBody {
    /** Identifier flags of the application class, and of a constructed encoding. */
    public static final int APPLICATION = 0x40;
    public static final int CONSTRUCTED = 0x20;

    public final byte[] octets;
    public final int tag;
    public final boolean constructed;

    public Asn1ApplicationObject(byte[] octets, int tag, boolean constructed) {
        this.octets = ByteArrayHelper.copy(octets);
        this.tag = tag;
        this.constructed = constructed;
    }

    public int getApplicationTag() {
        return tag;
    }

    /** A copy of the content octets. */
    public byte[] getContents() {
        return ByteArrayHelper.copy(octets);
    }

    @Override
    public boolean isConstructed() {
        return constructed;
    }

    @Override
    public int encodedLength() throws IOException {
        return LengthEncoder.tagLength(tag) + LengthEncoder.lengthSize(octets.length) + octets.length;
    }

    @Override
    public void encode(Asn1OutputStream out, boolean withTag) throws IOException {
        out.writeTaggedBytes(octets, constructed ? APPLICATION | CONSTRUCTED : APPLICATION, tag, withTag);
    }

    @Override
    public boolean asn1Equals(ByteBody other) {
        if (!(other instanceof Asn1ApplicationObject)) {
            return false;
        }
        Asn1ApplicationObject that = (Asn1ApplicationObject) other;
        return constructed == that.constructed && tag == that.tag && Arrays.equals(octets, that.octets);
    }

    @Override
    public int hashCode() {
        return (constructed ? 1 : 0) ^ tag ^ Arrays.hashCode(octets);
    }
}
