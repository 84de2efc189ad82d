package unnamed;

import java.util.Objects;

/**
 * The content carousel's current record: the query it was fetched with, the carousel data that
 * came back (null when none or expired) and the state that asked for it. Records are values: the
 * refresh controller stores a new one only when it differs from the current one.
 */
public final class SessionRecord {
    /** Why a refresh was asked for: the first load, or a change of the carousel's config. */
    public enum State {
        Initial,
        ConfigChange
    }

    public final EventStore.EventQuery query;
    public final CarouselItems config;
    public final State state;

    public SessionRecord(EventStore.EventQuery query, CarouselItems config, State state) {
        this.query = query;
        this.config = config;
        this.state = state;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionRecord)) {
            return false;
        }
        SessionRecord record = (SessionRecord) other;
        return Objects.equals(query, record.query) && Objects.equals(config, record.config) && state == record.state;
    }

    @Override
    public int hashCode() {
        return Objects.hash(query, config, state);
    }

    @Override
    public String toString() {
        return "SessionRecord(query=" + query + ", config=" + config + ", state=" + state + ")";
    }
}
