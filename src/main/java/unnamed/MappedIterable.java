package unnamed;

import java.util.Iterator;

/** A live view of source with each element mapped by mapper as it is read. */
public final class MappedIterable<F, T> implements Iterable<T> {
    public final Iterable<? extends F> source;
    public final MapFunction<? super F, ? extends T> mapper;

    public MappedIterable(Iterable<? extends F> source, MapFunction<? super F, ? extends T> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public Iterator<T> iterator() {
        Iterator<? extends F> it = source.iterator();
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

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        for (T o : this) {
            if (sb.length() > 1) {
                sb.append(", ");
            }
            sb.append(o);
        }
        return sb.append(']').toString();
    }
}
