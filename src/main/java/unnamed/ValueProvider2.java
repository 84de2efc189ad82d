/*
 * Supplies a value of type T on each get call.
 */
package unnamed;

public interface ValueProvider2<T> {
  T get();
}
