/*
 * A one-argument Kotlin function type whose invoke maps a P1 to an R.
 */
package unnamed;

public interface ExceptionFunction<P1, R> extends kotlin.Function<R> {

    public abstract R invoke(P1 p1);
}
