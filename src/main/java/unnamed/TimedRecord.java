package unnamed;

import java.util.Date;

/**
 * A record with the time it was made.
 */
public class TimedRecord {
    public final Date timestamp;

    public TimedRecord(Date timestamp) {
        this.timestamp = timestamp;
    }
}
