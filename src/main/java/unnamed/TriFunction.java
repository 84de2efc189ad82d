package unnamed;

import kotlin.Function;

/**
 * Three-argument function whose result type is kotlin.Function's type parameter.
 */
public interface TriFunction<P1, P2, P3, R> extends Function<R> {
    R apply(P1 p0, P2 p1, P3 p2);
}
