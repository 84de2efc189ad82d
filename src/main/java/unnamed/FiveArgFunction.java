package unnamed;

/**
 * Declares nothing of its own. P1 to P5 appear only here, and R is passed on to kotlin.Function.
 */
public interface FiveArgFunction<P1, P2, P3, P4, P5, R> extends kotlin.Function<R> {}
