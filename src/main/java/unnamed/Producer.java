package unnamed;
import kotlin.Function;

/** Function that takes no arguments. */
public interface Producer<R> extends Function<R> {
  /**
   * The result type is the R carried by the Function3 parent.
   */
  R invoke();
}
