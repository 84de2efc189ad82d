/*
 * Duration arithmetic in one field's units: a precision flag, unit length in milliseconds, and
 * add, subtract, multiply, divide, compare and negate over longs.
 */
package unnamed;

public interface DurationField {

    boolean isPrecise();

    long getUnitMillis();

    long toDurationUnits(long value);

    long addDuration(long first, long second);

    long subtractDuration(long first, long second);

    long multiplyDuration(long first, long second);

    RangedUri toFieldDuration(long value);

    long compareDuration(long first, long second);

    long divideDuration(long first, long second);

    long negateDuration(long value);
}
