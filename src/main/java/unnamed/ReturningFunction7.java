/*
 * A Kotlin Function returning R that adds six parameter types and no methods.
 */
package unnamed;
import kotlin.Function;

public interface ReturningFunction7<P1, P2, P3, P4, P5, P6, R> extends Function<R> {
}
