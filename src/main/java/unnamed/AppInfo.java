package unnamed;

/**
 * The client application as the sync device record describes it (ProtoBodyWriter): field 0 its
 * name, field 1 its version name, field 2 the version's short form; all strings.
 */
public final class AppInfo extends ProtoMessage {
    public AppInfo() {
        super();
    }

    /** AppInfo has no integer field to combine: the other record's value wins where set. */
    @Override
    public final Integer mergeValue(Integer other, Integer current) {
        return other != null ? other : current;
    }
}
