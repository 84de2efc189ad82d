/*
 * Exposes one Kotlin Function, of any result type, through getFunctionDelegate.
 */
package unnamed;

public interface FunctionDelegateProvider {
    kotlin.Function<?> getFunctionDelegate();
}
