package unnamed;

public final class PtAttributeList extends ProtoBase
{
    public static final PtAttribute[] specs = {
            new PtAttribute(8, 0),
    };
    public static final PtAttribute defaultSpec = specs[0];

    public static final PtAttribute[] alternateSpecs = {
            new PtAttribute(24, 0),
    };

    public PtAttributeList(int i) {
        super(8, i, 1);
    }

    /**
     * Always writes defaultSpec, which is specs[0], whatever value was passed to the constructor.
     */
    @Override
    public void write(ProtoWriter protoWriter) {
        protoWriter.writeSpec(defaultSpec);
    }
}
