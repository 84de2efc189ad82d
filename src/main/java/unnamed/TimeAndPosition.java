/*
 * An immutable pair of a time in microseconds and a position, with value equality.
 */
package unnamed;

/**
 * Time and position.
 */
public final class TimeAndPosition {

    /**
     * A shared instance with both fields zero.
     */
    public static final TimeAndPosition ZERO = new TimeAndPosition(0, 0);
    /**
     * The time, in microseconds.
     */
    public final long timeUs;
    /**
     * No unit is set here; the value is stored as given.
     */
    public final long position;

    public TimeAndPosition(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass check rejects null and any other type before the cast.
        if (o == null || TimeAndPosition.class != o.getClass()) {
            return false;
        }

        TimeAndPosition item = (TimeAndPosition) o;
        return timeUs == item.timeUs && position == item.position;

    }

    @Override
    public int hashCode() {
        // The sum is computed in long and then cut to its low 32 bits. For example, timeUs 1 and
        // position 2 give 31+2=33.
        long result = 31 * timeUs + position;
        return (int) result;
    }

    @Override
    public String toString() {
        // For example, timeUs 5 and position 7 print as [timeUs=5, position=7].
        return "[timeUs=" + timeUs + ", position=" + position + "]";
    }
}
