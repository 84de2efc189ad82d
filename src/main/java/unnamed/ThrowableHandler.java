/*
 * Coroutine list node that is also a Throwable-to-Unit function; subclasses supply handle.
 */
package unnamed;

public abstract class ThrowableHandler extends kotlinx.coroutines.internal.LockFreeLinkedListNode implements kotlin.jvm.functions.Function1<Throwable, kotlin.Unit> {
    public abstract void handle(Throwable throwable);
}
