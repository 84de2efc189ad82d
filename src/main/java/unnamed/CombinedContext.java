package unnamed;

import java.io.Serializable;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Left-leaning list: element is the most recently added, and left holds the rest. A node always
 * holds at least two elements.
 */
public final class CombinedContext implements CoroutineContext, Serializable {
    public final CoroutineContext left;
    public final CoroutineContext.Element element;

    public CombinedContext(CoroutineContext.Element element2, CoroutineContext left2) {
        this.left = left2;
        this.element = element2;
    }

    /**
     * Serialized as a flat array in fold order, oldest first. The check ensures the fold filled
     * exactly size() slots.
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

    /**
     * Searches from newest to oldest, and the first match wins.
     */
    @Override
    public final <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key2) {
        CombinedContext combinedContext = this;
        while (true) {
            CoroutineContext.Element element2 = combinedContext.element.get(key2);
            if (element2 != null) {
                return (E) element2;
            }
            CoroutineContext coroutineContext = combinedContext.left;
            if (!(coroutineContext instanceof CombinedContext)) {
                return coroutineContext.get(key2);
            }
            combinedContext = (CombinedContext) coroutineContext;
        }
    }

    /**
     * Starts at 2 because this node holds one element and the innermost left holds another. A+B+C
     * is nested as (C, (B, A)), which gives 3.
     */
    public final int size() {
        int i = 2;
        CombinedContext combinedContext = this;
        while (true) {
            CoroutineContext coroutineContext = combinedContext.left;
            CombinedContext combinedContext2 = coroutineContext instanceof CombinedContext ? (CombinedContext) coroutineContext : null;
            if (combinedContext2 == null) {
                return i;
            }
            i++;
            combinedContext = combinedContext2;
        }
    }

    /**
     * Equal when both are the same size and every element here is found by its key in the other.
     * Order is not compared.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CombinedContext)) {
            return false;
        }
        CombinedContext combinedContext = (CombinedContext) obj;
        if (combinedContext.size() != size()) {
            return false;
        }
        CombinedContext combinedContext2 = this;
        while (true) {
            CoroutineContext.Element element2 = combinedContext2.element;
            if (!ObjectUtils.areEqual(combinedContext.get(element2.getKey()), element2)) {
                return false;
            }
            CoroutineContext coroutineContext = combinedContext2.left;
            if (!(coroutineContext instanceof CombinedContext)) {
                CoroutineContext.Element element22 = (CoroutineContext.Element) coroutineContext;
                return ObjectUtils.areEqual(combinedContext.get(element22.getKey()), element22);
            }
            combinedContext2 = (CombinedContext) coroutineContext;
        }
    }

    /**
     * Adds element hashes together, so order doesn't matter, which agrees with equals.
     */
    public final int hashCode() {
        return this.element.hashCode() + this.left.hashCode();
    }

    /**
     * Folds left first, so elements are visited oldest to newest.
     */
    @Override
    public final <R> R fold(R obj, Function2<? super R, ? super CoroutineContext.Element, ? extends R> function2) {
        return function2.invoke(this.left.fold(obj, function2), this.element);
    }

    /**
     * If this element has the key, left is returned. If left is unchanged, this is returned. If
     * left is now empty, only the element is returned.
     */
    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key<?> key2) {
        CoroutineContext.Element element2 = this.element;
        CoroutineContext.Element element22 = element2.get(key2);
        CoroutineContext coroutineContext = this.left;
        if (element22 != null) {
            return coroutineContext;
        }
        CoroutineContext minusKey = coroutineContext.minusKey(key2);
        return minusKey == coroutineContext ? this : minusKey == EmptyCoroutineContext.INSTANCE ? element2 : new CombinedContext(element2, minusKey);
    }

    public final String toString() {
        String str = fold("", ToStringAccumulator.INSTANCE);
        return '[' + str + ']';
    }

    public static final class Serialized implements Serializable {
        public final CoroutineContext[] elements;

        public Serialized(CoroutineContext[] coroutineContextArr) {
            this.elements = coroutineContextArr;
        }

        /**
         * Rebuilt by adding elements in their stored order, oldest first.
         */
        private final Object readResolve() {
            CoroutineContext coroutineContext = EmptyCoroutineContext.INSTANCE;
            for (CoroutineContext coroutineContext2 : this.elements) {
                coroutineContext = coroutineContext.plus(coroutineContext2);
            }
            return coroutineContext;
        }
    }
}
