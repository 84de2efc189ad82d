package unnamed;

/**
 * A reason the reload tracker holds (TabStripUpdater reads the first one's source). ReloadReason
 * is the page menu's item enum, so the tracker's reasons are this class.
 */
public final class ReloadReason2 {
    /** What asked for the reload; may be null. */
    public final ReloadSource source;

    public ReloadReason2(ReloadSource source) {
        this.source = source;
    }
}
