/*
 * Immutable holder of one int, exposed through Valued; EMPTY holds 0 and IDENTITY holds 1.
 */
package unnamed;

public final class IntOption2 implements Valued {
  public static final IntOption2 EMPTY = new IntOption2(0);
  public static final IntOption2 IDENTITY = new IntOption2(1);

  public final int value;

  public IntOption2(int value) {
    this.value = value;
  }

  @Override
  public final int getValue() {
    return value;
  }
}
