/*
 * Pairs a fixed value with a mutable int version number that callers can change.
 */
package unnamed;

public final class ValueHolder<T> {
   public final T value;
   public int version;

   public ValueHolder(T value, int version) {
      this.value = value;
      this.version = version;
   }

   /** A value at version 0 (SwitchSupplier, TabStateLoader). */
   public ValueHolder(T value) {
      this(value, 0);
   }
}
