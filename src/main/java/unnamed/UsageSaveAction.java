package unnamed;

import java.util.ArrayList;

/**
 * UsageTracker.scheduleSave's action (kind 10), run on the tracker's executor: takes every record
 * waiting in the tracker's throttler and lays its fields over the saved report, in the order they
 * were queued, so a later change of a field wins.
 */
public final class UsageSaveAction implements Mapper<Void, Void> {
    /** The report the saved changes are gathered in. */
    public static final UsageRecord saved = new UsageRecord();

    public final Object target;
    public final int kind;

    public UsageSaveAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Void apply(Void unused) {
        switch (kind) {
            case 10: {
                SaveThrottler throttler = ((UsageTracker) target).throttler;
                ArrayList<UsageRecord> batch;
                synchronized (throttler) {
                    batch = new ArrayList<>(throttler.pending);
                    throttler.pending.clear();
                }
                synchronized (saved) {
                    for (UsageRecord record : batch) {
                        saved.values.putAll(record.values);
                        saved.kinds.putAll(record.kinds);
                        if (record.location != null) {
                            merge(saved.getLocation(null), record.location);
                        }
                        if (record.labels != null) {
                            merge(saved.getLabels(null), record.labels);
                        }
                        if (record.flags != null) {
                            merge(saved.getFlags(null), record.flags);
                        }
                    }
                }
                return null;
            }
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }

    /** Lays the fields of a part of a record over the same part of the saved report. */
    public static void merge(DataRecord into, DataRecord from) {
        into.values.putAll(from.values);
        into.kinds.putAll(from.kinds);
    }
}
