package unnamed;

/**
 * Nine-parameter function type; it declares no members beyond kotlin.Function.
 */
public interface Function9<P1, P2, P3, P4, P5, P6, P7, P8, P9, R> extends kotlin.Function<R> {
}
