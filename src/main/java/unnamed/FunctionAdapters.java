package unnamed;

import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * Adapters between the stream operators and the functions handed to them: a combiner over the
 * latest values of several sources takes them as one array, and a subscriber without its own
 * error handler reports errors to the global handler.
 */
public final class FunctionAdapters {
    /** The default error handler of a subscriber that was given none. */
    public static final ErrorConsumer defaultErrorConsumer = new ErrorConsumer();

    private FunctionAdapters() {
    }

    /** A combiner that takes the latest values of all sources as one array. */
    public interface ArrayFunction<R> extends ThrowingFunction<Object[], R> {
    }

    /** Calls a three-argument combiner with the three values of the array, in source order. */
    public static final class ArrayCombiner<R> implements ArrayFunction<R> {
        public final TriFunction combiner;

        public ArrayCombiner(TriFunction combiner) {
            this.combiner = combiner;
        }

        @Override
        @SuppressWarnings("unchecked")
        public final R apply(Object[] values) {
            if (values.length != 3) {
                throw new IllegalArgumentException("Array of size 3 expected but got " + values.length);
            }
            return (R) combiner.apply(values[0], values[1], values[2]);
        }
    }

    /**
     * Hands the two values of the array (a zip of two sources, in source order) to the function as
     * one pair.
     */
    public static final class PairAdapter<R> implements ArrayFunction<R> {
        public final ThrowingFunction mapper;

        public PairAdapter(ThrowingFunction mapper) {
            this.mapper = mapper;
        }

        @Override
        @SuppressWarnings("unchecked")
        public final R apply(Object[] values) throws Exception {
            if (values.length != 2) {
                throw new IllegalArgumentException("Array of size 2 expected but got " + values.length);
            }
            return (R) mapper.apply(android.util.Pair.create(values[0], values[1]));
        }
    }

    /** Reports an error that nobody handles to the global error handler. */
    public static final class ErrorConsumer implements ValueConsumer<Throwable> {
        @Override
        public final void accept(Throwable error) {
            RxJavaPlugins.onError(new OnErrorNotImplementedException(error));
        }
    }
}
