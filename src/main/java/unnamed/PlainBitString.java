package unnamed;

import java.io.IOException;

/**
 * A BIT STRING kept and written exactly as it was read (the definite-length encoding without the
 * DER rule that unused pad bits be zero; DefiniteBitString is the DER form and zeroes them).
 */
public final class PlainBitString extends WallpaperResult {
    public PlainBitString(byte[] data, int padBits) {
        super(data, padBits);
    }

    public PlainBitString(byte[] data) {
        this(data, 0);
    }

    /** The DER form of the same bits: the pad bits are cleared on writing. */
    @Override
    public final ByteBody toDerObject() {
        return new DefiniteBitString(this.data, this.padBits);
    }

    @Override
    public final ByteBody toDlObject() {
        return this;
    }

    /** Tag 3, the length of pad count plus data, the pad count, then the data unchanged. */
    @Override
    public final void encode(Asn1OutputStream out, boolean withTag) throws IOException {
        if (withTag) {
            out.writeByte(3);
        }
        out.writeLength(this.data.length + 1);
        out.writeByte((byte) this.padBits);
        out.writeBytes(this.data, 0, this.data.length);
    }

    @Override
    public final int encodedLength() {
        int i = this.data.length;
        return LengthEncoder.calculateLength(i + 1) + 1 + i + 1;
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }
}
