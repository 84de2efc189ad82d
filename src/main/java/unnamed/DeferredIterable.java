package unnamed;

import java.util.Iterator;
import kotlin.collections.IndexedValue;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class DeferredIterable<T> implements Iterable<IndexedValue<? extends T>>, KMappedMarker {
    public final NoArgFunction<Iterator<T>> provider;

    public DeferredIterable(IteratorProvider provider) {
        this.provider = (NoArgFunction<Iterator<T>>) (NoArgFunction) provider;
    }

    /**
     * Each iteration wraps a fresh iterator from the provider, so the sequence is produced lazily
     * and anew every time.
     */
    @Override
    public final Iterator<IndexedValue<? extends T>> iterator() {
        return new IndexingIterator<>(provider.invoke());
    }
}
