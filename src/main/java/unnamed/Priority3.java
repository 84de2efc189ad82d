/*
 * Five shared constants, from lowest at 0 to highest at 4, with getValue exposing the int. The
 * class defines no equals, so two separately built instances with the same value are not equal.
 */
package unnamed;

public final class Priority3
    implements Valued
{
    public static final Priority3 lowest = new Priority3(0);
    public static final Priority3 low = new Priority3(1);
    public static final Priority3 medium = new Priority3(2);
    public static final Priority3 high = new Priority3(3);
    public static final Priority3 highest = new Priority3(4);
    public final int value;

    public Priority3(int value)
        {
        this.value = value;
        }

    @Override
    public final int getValue()
        {
        return value;
        }
}
