package unnamed;

/**
 * Eight argument type parameters and a result type. Adds nothing to kotlin.Function.
 */
public interface Function82<P1, P2, P3, P4, P5, P6, P7, P8, R> extends kotlin.Function<R> {
}
