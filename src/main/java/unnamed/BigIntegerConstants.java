/*
 * Holds the int constant ZERO_INDEX, equal to 0; its static block calls BigInteger.valueOf for 0,
 * 1, 2 and 4 when the class loads.
 */
package unnamed;

import java.math.BigInteger;

public final class BigIntegerConstants {
  static {
    BigInteger.valueOf(0L);
    BigInteger.valueOf(1L);
    BigInteger.valueOf(2L);
    BigInteger.valueOf(4L);
  }

  public static final int ZERO_INDEX = 0;
}
