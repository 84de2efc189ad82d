/*
 * Immutable holder for one long millisecond value set at construction.
 */
package unnamed;

public final class TimeStamp {
    public final long millis;

    public TimeStamp(long millis) {
        this.millis = millis;
    }
}
