/*
 * A predicate whose test may throw a checked Exception, which callers must handle or pass on.
 */
package unnamed;

public interface ThrowingPredicate<T>  {

    boolean test(T t) throws Exception;
}
