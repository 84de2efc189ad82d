package unnamed;

/** The display's mode, a nested message of DisplayInfo (its field 3). */
public final class DisplayMode extends ProtoMessage {
    public DisplayMode() {
        super();
    }

    /** The other record's value wins where set. */
    @Override
    public final Integer mergeValue(Integer other, Integer current) {
        return other != null ? other : current;
    }
}
