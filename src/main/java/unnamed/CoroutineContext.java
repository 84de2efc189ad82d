/*
 * Defines a context as a set of elements looked up by key, which can be combined, folded over and
 * have keys removed; each element is itself a one-entry context. DefaultImpls.plus combines two
 * contexts by folding each added element into the base through PlusFolder.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface CoroutineContext {

    CoroutineContext plus(CoroutineContext context);

    <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key);

    <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation);

    CoroutineContext minusKey(CoroutineContext.Key<?> key);

    interface Element extends CoroutineContext {

        CoroutineContext.Key<?> getKey();

        @Override
        <E extends Element> E get(CoroutineContext.Key<E> key);
    }

    interface Key<E extends CoroutineContext.Element> {
    }

    final class DefaultImpls {

        public static CoroutineContext plus(CoroutineContext base, CoroutineContext added) {
            CoroutineContext acc = base;
            CoroutineContext context = added;
            // Adding the empty context returns the base unchanged and skips the fold.
            return (context == (CoroutineContext) EmptyCoroutineContext.INSTANCE ? acc : context.fold(acc, (Function2) PlusFolder.INSTANCE));
        }
    }
}
