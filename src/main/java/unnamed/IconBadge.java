/*
 * Encodes a single boolean, selected, through a ProtoWriter at the fixed point (16, 0). The point
 * comes from the one-entry POINTS table, and the node id passed to the constructor goes to
 * ProtoBase.
 */
package unnamed;

public final class IconBadge extends ProtoBase {
    public static final    IntPair3[]  POINTS  = {
            new IntPair3(16, 0)
    };
    public static final    IntPair3    POINT   = POINTS[0];
    public         boolean             selected;

    public IconBadge(int nId) {
        super(16, nId, 1);
    }// init

    @Override
    public final void encode(ProtoWriter w) {
        w.at(POINT).writeBoolean(8, 0, selected);
    }// draw
}
