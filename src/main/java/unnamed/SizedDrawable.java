/*
 * Encodes radius as an int, with 8 as the second argument, inside a struct begun with STYLE, the
 * pair (16, 0).
 */
package unnamed;

public final class SizedDrawable extends ProtoBase {

    public static final IntPair3 STYLE = new IntPair3(16, 0);

    public int radius;

    public SizedDrawable() {
        super(16, 0, 1);
    }

    @Override
    public void encode(ProtoWriter writer) {
        writer.beginStruct(STYLE).writeInt(this.radius, 8);
    }
}
