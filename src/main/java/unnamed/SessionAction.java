package unnamed;

/**
 * UsageTracker.recordSession's action, run on the tracker's executor: a session of the given
 * length has ended (flag: it ended normally), so the tracker's report is sent on, as a flush does.
 */
public final class SessionAction implements Mapper<Void, Void> {
    public final UsageTracker owner;
    public final long length;
    public final boolean flag;

    public SessionAction(UsageTracker owner, long length, boolean flag) {
        this.owner = owner;
        this.length = length;
        this.flag = flag;
    }

    @Override
    public final Void apply(Void unused) {
        owner.tracker.flush();
        return null;
    }
}
