package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * Units a stored time span is given in.
 */
public enum TimeSpanUnit {
    MILLISECONDS(TimeUnit.MILLISECONDS),
    SECONDS(TimeUnit.SECONDS);

    public final TimeUnit timeUnit;

    TimeSpanUnit(TimeUnit timeUnit) {
        this.timeUnit = timeUnit;
    }
}
