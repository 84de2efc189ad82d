/*
 * Singleton coroutine context element that serves as its own key. A context holding it can look it
 * up, fold over it or drop it by passing INSTANCE. It carries no data beyond its identity.
 */
package unnamed;
import kotlin.jvm.functions.Function2;

public final class ContextElement implements CoroutineContext.Element, CoroutineContext.Key<ContextElement> {
    public static final ContextElement INSTANCE = new ContextElement();

    @Override
    public final CoroutineContext.Key<?> getKey() {
        return this;
    }

    @Override
    public final <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        // Only the INSTANCE key matches; any other key yields null.
        if (ObjectUtils.areEqual(this, key)) {
            return (E) this;
        }
        return null;
    }

    @Override
    public final <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        // Removing its own key leaves the empty context; any other key leaves this element
        // unchanged.
        return ObjectUtils.areEqual(this, key) ? EmptyCoroutineContext.INSTANCE : this;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.DefaultImpls.plus(this, context);
    }
}
