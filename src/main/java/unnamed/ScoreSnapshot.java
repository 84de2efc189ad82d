/*
 * Mutable score record with a fixed kind, an owner reference, a value, an extra value, and valid
 * and closed flags.
 */
package unnamed;

import java.io.Serializable;

public final class ScoreSnapshot implements Serializable, Cloneable {
    public final int kind;
    public SnapshotOwner owner;
    public int value;
    public int extra;
    public boolean valid;
    public boolean closed;

    public ScoreSnapshot(int kind) {
        this.kind = kind;
        valid = false;
        closed = false;
    }

    @Override
    public final ScoreSnapshot clone() {
        // Copies field by field; the owner reference is shared, not duplicated.
        ScoreSnapshot snapshot = new ScoreSnapshot(kind);
        snapshot.owner = owner;
        snapshot.value = value;
        snapshot.extra = extra;
        snapshot.valid = valid;
        snapshot.closed = closed;
        return snapshot;
    }

    public final int effectiveValue() {
        // An invalid or closed snapshot reports Integer.MAX_VALUE instead of its value, which is
        // at least as large as any real value.
        return (!valid || closed) ? Integer.MAX_VALUE : value;
    }
}
