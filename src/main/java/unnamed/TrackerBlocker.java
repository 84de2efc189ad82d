package unnamed;

/**
 * The settings node of the tracker blocker: it keeps whether tracker blocking is on, and
 * TrackerBlockingItem shows it on its toggle. The node that fills it from the browser's settings
 * is its subclass.
 */
public abstract class TrackerBlocker extends PagedDataBase {
    /** Whether tracker blocking is on. */
    public boolean value;

    public TrackerBlocker(int id) {
        super(id);
    }
}
