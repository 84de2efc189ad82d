/*
 * AutoValue type holding an id with start and end times.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class TimedToken {

    public abstract String getId();

    public abstract long getStartTime();

    public abstract long getEndTime();
}
