/*
 * A BooleanState subclass that only passes its initial value to the superclass.
 */
package unnamed;

public final class BooleanOptionHolder extends BooleanState {
   public BooleanOptionHolder(boolean value) {
      super(value);
   }
}
