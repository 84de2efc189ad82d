/*
 * A ProtoBase built with 8, the given int and 1, whose write only opens a struct on the writer
 * using the first entry of specs.
 */
package unnamed;

public final class PtAttributeList extends ProtoBase
{
    public static final IntPair3[] specs = {
            new IntPair3(8, 0),
    };
    public static final IntPair3 defaultSpec = specs[0];

    public static final IntPair3[] alternateSpecs = {
            new IntPair3(24, 0),
    };

    public PtAttributeList(int i) {
        super(8, i, 1);
    }

    @Override
    public void write(ProtoWriter protoWriter) {
        protoWriter.beginStruct(defaultSpec);
    }
}
