package unnamed;

/** The BinaryData that stands for no region: a message may not carry it where a region is required. */
public final class EmptyData implements BinaryData {
    public static final EmptyData INSTANCE = new EmptyData();

    private EmptyData() {
    }

    @Override
    public boolean isValid() {
        return false;
    }
}
