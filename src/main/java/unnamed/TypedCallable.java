/*
 * Narrows Callable.call so that implementations declare no checked exception.
 */
package unnamed;

import java.util.concurrent.Callable;

public interface TypedCallable<T> extends Callable<T> {
   @Override
   T call();
}
