package unnamed;

/**
 * Declares seven parameter types and a result R; only R is passed to kotlin.Function.
 */
public interface Function8<P1, P2, P3, P4, P5, P6, P7, R> extends kotlin.Function<R> {
}
