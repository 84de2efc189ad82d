/*
 * Stores a coroutine context as a left-leaning chain: each node holds one element plus the context
 * to its left, which is either another node or a lone element. Lookups, size, equality and key
 * removal walk that chain iteratively from the newest element inward, while fold recurses so
 * elements are visited oldest first. toString and serialization both go through fold;
 * serialization swaps the chain for a flat array in Serialized, which rebuilds it by adding the
 * elements back in the same order.
 */
package unnamed;

import java.io.Serializable;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CombinedContext implements CoroutineContext, Serializable {
    public final CoroutineContext left;
    public final CoroutineContext.Element element;

    public CombinedContext(CoroutineContext.Element element, CoroutineContext left) {
        this.left = left;
        this.element = element;
    }

    /**
     * Sizes the array from size(), fills it in fold order through ElementCollector, and throws
     * IllegalStateException if the final count differs, so Serialized only ever receives a full
     * array.
     */
    private final Object writeReplace() {
        int size = size();
        CoroutineContext[] elements = new CoroutineContext[size];
        IntHolder2 count = new IntHolder2();
        fold(Unit.INSTANCE, new ElementCollector(elements, count));
        boolean filledAll = true;
        if (count.value != size) {
            filledAll = false;
        }
        if (filledAll) {
            return new Serialized(elements);
        }
        throw new IllegalStateException("Check failed.".toString());
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return CoroutineContext.DefaultImpls.plus(this, coroutineContext);
    }

    @Override
    public final <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        // The newest element is checked first, so an outer element shadows any inner one with the
        // same key; the loop ends by delegating to the innermost left context.
        CombinedContext combinedContext = this;
        while (true) {
            CoroutineContext.Element found = combinedContext.element.get(key);
            if (found != null) {
                return (E) found;
            }
            CoroutineContext coroutineContext = combinedContext.left;
            if (!(coroutineContext instanceof CombinedContext)) {
                return coroutineContext.get(key);
            }
            combinedContext = (CombinedContext) coroutineContext;
        }
    }

    public final int size() {
        // Starts at 2 because the last node holds two elements, its own and its non-chain left;
        // each further level adds one. Example: C over a node of B over A gives 3.
        int count = 2;
        CombinedContext combinedContext = this;
        while (true) {
            CoroutineContext coroutineContext = combinedContext.left;
            CombinedContext combinedContext2 = coroutineContext instanceof CombinedContext ? (CombinedContext) coroutineContext : null;
            if (combinedContext2 == null) {
                return count;
            }
            count++;
            combinedContext = combinedContext2;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CombinedContext)) {
            return false;
        }
        CombinedContext combinedContext = (CombinedContext) obj;
        // Equal sizes plus every element of this being found by key in obj means both hold the
        // same elements, whatever order they were added in.
        if (combinedContext.size() != size()) {
            return false;
        }
        CombinedContext combinedContext2 = this;
        while (true) {
            CoroutineContext.Element ownElement = combinedContext2.element;
            if (!ObjectUtils.areEqual(combinedContext.get(ownElement.getKey()), ownElement)) {
                return false;
            }
            CoroutineContext coroutineContext = combinedContext2.left;
            if (!(coroutineContext instanceof CombinedContext)) {
                CoroutineContext.Element innermostElement = (CoroutineContext.Element) coroutineContext;
                return ObjectUtils.areEqual(combinedContext.get(innermostElement.getKey()), innermostElement);
            }
            combinedContext2 = (CombinedContext) coroutineContext;
        }
    }

    public final int hashCode() {
        return this.element.hashCode() + this.left.hashCode();
    }

    @Override
    public final <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        // Folds the left side first, so if A was added before B, operation sees A and then B.
        return operation.invoke(this.left.fold(initial, operation), this.element);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        CoroutineContext.Element ownElement = this.element;
        CoroutineContext.Element match = ownElement.get(key);
        CoroutineContext coroutineContext = this.left;
        // The own element matches the key, so removing it leaves exactly the left context.
        if (match != null) {
            return coroutineContext;
        }
        CoroutineContext newLeft = coroutineContext.minusKey(key);
        // Returns this when nothing was removed and the bare element when the left side became
        // empty, so no node is ever left with an empty left context.
        return newLeft == coroutineContext ? this : newLeft == EmptyCoroutineContext.INSTANCE ? ownElement : new CombinedContext(ownElement, newLeft);
    }

    public final String toString() {
        String joined = fold("", ToStringAccumulator.INSTANCE);
        return '[' + joined + ']';
    }

    public static final class Serialized implements Serializable {
        public final CoroutineContext[] elements;

        public Serialized(CoroutineContext[] coroutineContextArr) {
            this.elements = coroutineContextArr;
        }

        private final Object readResolve() {
            CoroutineContext coroutineContext = EmptyCoroutineContext.INSTANCE;
            for (CoroutineContext coroutineContext2 : this.elements) {
                coroutineContext = coroutineContext.plus(coroutineContext2);
            }
            return coroutineContext;
        }
    }
}
