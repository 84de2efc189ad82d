package unnamed;

/**
 * A step run on the usage tracker's executor. Kind 10 (UsageTracker.flushMetrics) flushes the
 * tracker's report: its delayed sync is scheduled.
 */
public final class TrackerAction implements Mapper<Void, Void> {
    public final Object target;
    public final int kind;

    public TrackerAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Void apply(Void unused) {
        switch (this.kind) {
            case 10:
                ((EventReporter) this.target).flush();
                return null;
            default:
                throw new IllegalArgumentException("Unknown kind " + this.kind);
        }
    }
}
