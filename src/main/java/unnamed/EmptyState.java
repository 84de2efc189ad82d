/*
 * Acts as a session source that never holds a session: getSession returns null, isActive reports
 * the constructor flag, and toString shows it as Empty{Active} or Empty{New}.
 */
package unnamed;

public final class EmptyState implements SessionSource {

    public final boolean active;

    public EmptyState(boolean active) {
        this.active = active;
    }

    @Override
    public final Session getSession() {
        return null;
    }

    @Override
    public final boolean isActive() {
        return this.active;
    }

    @Override
    public final String toString() {
        return "Empty{" + (this.active ? "Active" : "New") + '}';
    }
}
