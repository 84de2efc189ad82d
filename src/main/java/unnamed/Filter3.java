/*
 * Declares a predicate over a Flow that subclasses implement in accepts.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;

public abstract class Filter3<F> {
  public abstract boolean accepts(Flow data);
}
