package unnamed;

/**
 * Info read for a cast session (what SessionStatsReporter logs as the current session). Info that
 * nothing keeps is closed: it is then released.
 */
public final class CastSessionInfo {
    public boolean closed;

    public final void close() {
        this.closed = true;
    }
}
