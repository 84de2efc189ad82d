package unnamed;
import kotlin.jvm.functions.Function0;

/** Function that takes no arguments. */
public interface Producer<R> extends Function0<R> {
  /**
   * The result type is the R carried by the Function0 parent.
   */
  R invoke();
}
