package unnamed;

/**
 * An ads source's entry as DismissTask reads it once its message is delivered: whether the source
 * is enabled and the state it is in (2: its server endpoint is still to be picked). Entry is
 * another thing (an entry loaded from an EntryDatabase), so this stands under the next free name.
 */
public final class Entry2 {
    public int state;
    public boolean enabled;

    public Entry2(int state, boolean enabled) {
        this.state = state;
        this.enabled = enabled;
    }
}
