package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

/**
 * A live view of a source iterable with each value mapped through a function as it is iterated
 * (WallpaperSeasonPicker maps the split wallpaper ids before gathering them into a set).
 */
public final class ValueIterable<T, R> implements Iterable<R> {
    public final Iterable<T> source;
    public final Function1<? super T, ? extends R> mapper;

    public ValueIterable(Iterable<T> source, Function1<? super T, ? extends R> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public final Iterator<R> iterator() {
        final Iterator<T> it = source.iterator();
        return new Iterator<R>() {
            @Override
            public boolean hasNext() {
                return it.hasNext();
            }

            @Override
            public R next() {
                return mapper.invoke(it.next());
            }
        };
    }
}
