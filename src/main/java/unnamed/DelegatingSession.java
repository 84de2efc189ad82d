/*
 * Wraps a fixed Session as a SessionSource that always reports itself as inactive.
 */
package unnamed;

public final class DelegatingSession implements SessionSource {
    public final Session delegate;

    public DelegatingSession(Session session) {
        delegate = session;
    }

    @Override
    public final Session getSession() {
        return delegate;
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
