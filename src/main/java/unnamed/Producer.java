package unnamed;

/** Function that takes no arguments. */
public interface Producer<R> extends Function3<R> {
  /**
   * The result type is the R carried by the Function3 parent.
   */
  R invoke();
}
