package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

/** Gives a fresh iterator each time it is invoked (DeferredIterable iterates anew through it). */
public interface IteratorProvider<T> extends Function0<Iterator<T>> {
    @Override
    Iterator<T> invoke();
}
