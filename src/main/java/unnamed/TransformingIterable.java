package unnamed;

import java.util.Iterator;

/**
 * A view of an iterable with each element mapped.
 */
public final class TransformingIterable<F, T> implements Iterable<T> {
    public final Iterable<F> source;
    public final Mapper<? super F, ? extends T> mapper;

    public TransformingIterable(Iterable<F> source, Mapper<? super F, ? extends T> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public final Iterator<T> iterator() {
        Iterator<F> it = source.iterator();
        return new Iterator<T>() {
            @Override
            public boolean hasNext() {
                return it.hasNext();
            }

            @Override
            public T next() {
                return mapper.apply(it.next());
            }

            @Override
            public void remove() {
                it.remove();
            }
        };
    }
}
