package unnamed;

import java.util.Collections;
import java.util.List;

/** A stored list and the loader that keeps and publishes it (DispatchRunnable7 kind 10). */
public final class Suggestions {
    private Suggestions() {
    }

    /** One published list, with where it came from (null: handed in, not read from a source). */
    public static final class Result {
        public final List items;
        public final Object source;

        public Result(List items, Object source) {
            this.items = items;
            this.source = source;
        }
    }

    /**
     * Loads the list in the background and publishes each new one to its live data; a list handed
     * in (DispatchCallback kind 6 -> DispatchRunnable7 kind 10) becomes lastResult and is published.
     */
    public abstract static class Loader extends AbstractLoader {
        public final ValueLiveData<Result> results = new ValueLiveData<>();
        public Result lastResult = new Result(Collections.emptyList(), null);

        public Loader(TaskExecutor executor) {
            super(executor);
        }

        /** Publishes the result; may run on the loader's background thread. */
        public void publish(Result result) {
            results.postValue(result);
        }

        @Override
        public void onLoaded(Object data) {
            List items = data instanceof List ? (List) data : Collections.emptyList();
            lastResult = new Result(items, lastResult.source);
            results.setValue(lastResult);
        }
    }
}
