package unnamed;

import androidx.work.impl.model.WorkSpec;

/**
 * A constraint of background work watched through one tracker (the battery, storage or network
 * trackers of SharedServices): which work specs carry the constraint, and whether a tracker value
 * leaves it unmet.
 */
public abstract class BaseFilterAdapter<T> {
    public final ConstraintTracker<T> tracker;

    public BaseFilterAdapter(ConstraintTracker<T> tracker) {
        this.tracker = tracker;
    }

    /** Whether the work spec asks for this constraint. */
    public abstract boolean hasConstraint(WorkSpec workSpec);

    /** Whether the tracker's value leaves the constraint unmet. */
    public abstract boolean isConstrained(T value);
}
