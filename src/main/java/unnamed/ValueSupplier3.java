/*
 * Redeclares Provider4's get so that it returns a T.
 */
package unnamed;

public
interface ValueSupplier3<T> extends Provider4<T> {
   @Override
   T get();
}
