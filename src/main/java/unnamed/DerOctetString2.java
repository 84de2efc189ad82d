/*
 * Primitive ASN.1 octet string that is written under universal tag 4. The first constructor takes
 * the DER encoding of the given object's primitive form as its contents.
 */
package unnamed;

import java.io.IOException;

public final class DerOctetString2 extends Asn1Object {

    public DerOctetString2(Encodable aSN1InputStream) throws IOException {
        super(aSN1InputStream.toPrimitive().getEncoded("DER"));
    }

    public DerOctetString2(byte[] string) {
        super(string);
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public final ByteBody toDerObject() {
        return this;
    }

    @Override
    public final ByteBody toDlObject() {
        return this;
    }

    @Override
    public final int encodedLength() {
        // The size is one tag byte, then the length field, then the contents. Under DER, 5 content
        // bytes need a one-byte length field, so the total is 1 + 1 + 5 = 7.
        return LengthEncoder.lengthOf(contents.length) + 1 + contents.length;
    }

    @Override
    public final void encode(Asn1OutputStream asn1OutputStream, boolean withTag) throws IOException {
        asn1OutputStream.writePrimitive(contents, 4, withTag);
    }
}
