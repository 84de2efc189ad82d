package unnamed;

import java.util.Map;

/** The adapters' start-up statuses, by adapter name, and the state they were taken in. */
public final class StatusSnapshot {
    public final Map statuses;
    public final int state;

    public StatusSnapshot(Map statuses, int state) {
        this.statuses = statuses;
        this.state = state;
    }
}
