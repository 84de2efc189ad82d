/*
 * Kotlin function type that also reports how many parameters it takes.
 */
package unnamed;

import kotlin.Function;

public abstract interface ArityFunction<R>
  extends Function<R>
{
  public abstract int getArity();
}
