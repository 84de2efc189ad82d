package unnamed;

public abstract class Filter3<F> {
  /**
   * Returns true when the given Flow passes this filter.
   */
  public abstract boolean accepts(Flow data);
}
