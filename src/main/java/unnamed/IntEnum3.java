/*
 * Integer wrapper exposing its value through Valued, with shared instances for 0 through 5; the
 * public constructor also allows other values.
 */
package unnamed;

public final class IntEnum3
  implements Valued
{
  public static final IntEnum3 ZERO = new IntEnum3(0);
  public static final IntEnum3 ONE = new IntEnum3(1);
  public static final IntEnum3 TWO = new IntEnum3(2);
  public static final IntEnum3 THREE = new IntEnum3(3);
  public static final IntEnum3 FOUR = new IntEnum3(4);
  public static final IntEnum3 FIVE = new IntEnum3(5);
  public final int value;
  
  public IntEnum3(int paramInt)
  {
    this.value = paramInt;
  }
  
  @Override
  public final int getValue()
  {
    return this.value;
  }
}
