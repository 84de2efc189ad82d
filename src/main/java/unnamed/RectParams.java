/*
 * Mojo-style struct that holds nested parameters, a gfx Rect and two flags in one 32-byte,
 * version-0 layout. decode and encode must agree on the offsets: nested at 8, rect at 16, and the
 * flags as bits 0 and 1 of the byte at 24.
 */
package unnamed;

import org.chromium.gfx.mojom.Rect;

public final class RectParams extends ProtoBase {
    public NestedParams nested;
    public Rect rect;
    public boolean firstFlag;
    public boolean secondFlag;

    public static final MojoHeader[] VERSION_ARRAY;
    public static final MojoHeader DEFAULT_STRUCT_INFO;
    static {
        MojoHeader[] mojoHeaderArray = new MojoHeader[1];
        MojoHeader mojoHeader = new MojoHeader(32, 0);
        VERSION_ARRAY = mojoHeaderArray;
        mojoHeaderArray[0] = mojoHeader;
        DEFAULT_STRUCT_INFO = mojoHeader;
    }

    public RectParams(int i) {
        super(32, i, 1);
    }

    public static RectParams decode(ProtoReader protoReader) {
        // A null reader gives a null struct rather than an error.
        if (protoReader == null) {
            return null;
        }
        protoReader.enterMessage();
        // exitMessage runs in finally, so the reader leaves the message even when a nested decode
        // throws.
        try {
            int elementsOrVersion = protoReader.readHeader(VERSION_ARRAY).elementsOrVersion;
            RectParams rectParams = new RectParams(elementsOrVersion);
            ProtoReader reader = protoReader.readBytes(8, false);
            rectParams.nested = NestedParams.decode(reader);
            reader = protoReader.readBytes(16, false);
            rectParams.rect = Rect.decode(reader);
            rectParams.firstFlag = protoReader.readBoolean(24, 0);
            rectParams.secondFlag = protoReader.readBoolean(24, 1);
            return rectParams;
        } finally {
            protoReader.exitMessage();
        }
    }

    @Override
    public final void encode(ProtoWriter protoWriter) {
        ProtoWriter protoWriter2 = protoWriter.writeHeader(DEFAULT_STRUCT_INFO);

        protoWriter2.writeBytes(this.nested, 8, false);
        protoWriter2.writeBytes(this.rect, 16, false);
        protoWriter2.writeBoolean(24, 0, this.firstFlag);
        protoWriter2.writeBoolean(24, 1, this.secondFlag);
    }
}
