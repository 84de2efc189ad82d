/*
 * A mutable holder for one long, read and written through its public field.
 */
package unnamed;

public final class TimestampHolder {
    public long value;
}
